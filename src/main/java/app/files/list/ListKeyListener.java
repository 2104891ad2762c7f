package app.files.list;

import android.view.KeyEvent;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

/**
 * Consumes the back key only; its release navigates to VideoFoldersFragment.
 */
public class ListKeyListener implements View.OnKeyListener {
    public final VideosFragment owner;

    public ListKeyListener(VideosFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Action 1 is key-up and code 4 is back.
        if (keyEvent.getAction() == 1 && i == 4) {
            ((SelectionActivity) owner.getActivity()).showFragment(new VideoFoldersFragment());
        }
        return i == 4;
    }
}
