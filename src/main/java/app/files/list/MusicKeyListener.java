package app.files.list;

import android.view.KeyEvent;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

/**
 * Returns true for the back key only, so other keys keep their default handling.
 */
public class MusicKeyListener implements View.OnKeyListener {
    public final MusicFragment owner;

    public MusicKeyListener(MusicFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Acting on release alone avoids handling one press twice.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
            ((SelectionActivity) owner.getActivity()).showFragment(new MusicFoldersFragment());
        }
        return i == KeyEvent.KEYCODE_BACK;
    }
}
