/*
 * Click handler for the exit dialog. It dismisses the dialog first, then finishAffinity closes
 * this activity and every activity below it in the same task.
 */
package app.discovery;

import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.RoleActivity;

public class DismissExitClick implements View.OnClickListener {
    public final RoleActivity activity;

    public DismissExitClick(RoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.finishAffinity();
    }
}
