/*
 * Sends the app screen back to the main fragment when the back key is released.
 */
package app.files.list;

import android.view.KeyEvent;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class AppsBackKeyListener  implements View.OnKeyListener {

    public final AppsFragment fragment;

    public AppsBackKeyListener(AppsFragment appsFragment) {
        this.fragment = appsFragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {

        // Both the press and the release of back return true, but navigation runs on release only,
        // so one press switches fragments once.
        if(keyEvent.getAction()== KeyEvent.ACTION_UP  && (i == KeyEvent.KEYCODE_BACK)) {

            ((SelectionActivity)fragment.getActivity()).showFragment( new MainFragment());
        }

        // Only back is consumed, so other keys such as volume keep their default handling.
        return i == KeyEvent.KEYCODE_BACK;
    }
}
