/*
 * Closes the selection screen and, through finishAffinity, every activity below it in the current
 * task that shares its affinity, which leaves the app.
 */
package app.discovery;

import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class SelectionExitListener implements View.OnClickListener {
    public final SelectionActivity activity;

    public SelectionExitListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.finishAffinity();
    }
}
