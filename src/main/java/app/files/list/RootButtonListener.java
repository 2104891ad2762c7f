/*
 * Forwards a click on a MainFragment button to the hosting SelectionActivity's buttonOnClick,
 * passing the clicked view along unchanged.
 */
package app.files.list;

import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class RootButtonListener implements View.OnClickListener {
    public final MainFragment host;

    public RootButtonListener(MainFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ((SelectionActivity)host.getActivity()).buttonOnClick(v);
    }
}
