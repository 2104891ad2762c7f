package app.files.list;

import android.view.KeyEvent;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

/**
 * Back key on the music folder list returns to MainFragment rather than popping the stack.
 */
public class MusicFoldersBackKeyListener implements View.OnKeyListener {
    /**
     * A new MainFragment is made on each back press.
     */
    public final MusicFoldersFragment fragment;

    /**
     * The fragment must be hosted by a SelectionActivity, or the cast in onKey fails.
     */
    public MusicFoldersBackKeyListener(MusicFoldersFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts on key-up only, so one press navigates once.
        if (event.getAction() == KeyEvent.ACTION_UP)
            if (keyCode == KeyEvent.KEYCODE_BACK)
                ((SelectionActivity) fragment.getActivity()).showFragment(new MainFragment());
        // Back is reported as handled, including its key-down, so no default handling runs for it;
        // other keys keep theirs.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
