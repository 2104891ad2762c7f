/*
 * Back-key handler that PhotoFragment sets on its focused root view, asking the hosting
 * SelectionActivity to show a new FileListFragment.
 */
package app.files.list;

import android.view.KeyEvent;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

/**
 * Consumes the back key only; its release navigates to FileListFragment.
 */
public class PhotoKeyListener implements View.OnKeyListener {
    public final PhotoFragment owner;

    public PhotoKeyListener(PhotoFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only ACTION_UP navigates, so the down event is consumed without effect and one press
        // swaps fragments once; the host activity must be a SelectionActivity or the cast throws.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
            ((SelectionActivity) owner.getActivity()).showFragment(new FileListFragment());
        }
        return i == KeyEvent.KEYCODE_BACK;
    }
}
