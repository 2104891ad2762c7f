/*
 * Dialog button handler that cancels the dialog and then finishes the RoleActivity it was built
 * with, so the screen closes along with its dialog.
 */
package app.discovery;

import android.content.DialogInterface;

import com.torteren.clone.copy.old.phone.data.app.activities.RoleActivity;

public class CancelFinishClick implements DialogInterface.OnClickListener {
    public final RoleActivity activity;

    public CancelFinishClick(RoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        activity.finish();
    }
}
