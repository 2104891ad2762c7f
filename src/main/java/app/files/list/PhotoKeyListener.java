package app.files.list;

import android.view.KeyEvent;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

/**
 * Consumes the back key only; its release navigates to PhotoFoldersFragment.
 */
public class PhotoKeyListener implements View.OnKeyListener {
    public final PhotoFragment owner;

    public PhotoKeyListener(PhotoFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Action 1 is key-up and code 4 is back.
        if (keyEvent.getAction() == 1 && i == 4) {
            ((SelectionActivity) owner.getActivity()).showFragment(new PhotoFoldersFragment());
        }
        return i == 4;
    }
}
