package app.files.list;

import android.view.KeyEvent;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

/**
 * Back key on the video folder list returns to MainFragment rather than popping the stack.
 */
public class VideoFoldersBackKeyListener implements View.OnKeyListener {
    /**
     * A new MainFragment is made on each back press.
     */
    public final VideoFoldersFragment fragment;

    /**
     * The fragment must be hosted by a SelectionActivity, or the cast in onKey fails.
     */
    public VideoFoldersBackKeyListener(VideoFoldersFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts on key-up only, so one press navigates once.
        if (event.getAction() == KeyEvent.ACTION_UP)
            if (keyCode == KeyEvent.KEYCODE_BACK)
                ((SelectionActivity) fragment.getActivity()).showFragment(new MainFragment());
        // Only back is reported as handled, so other keys keep their default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
