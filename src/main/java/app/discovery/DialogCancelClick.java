/*
 * Dialog button handler that makes the new-phone and old-phone buttons tappable again and then
 * cancels the dialog, so the user can make the choice once more.
 */
package app.discovery;

import android.content.DialogInterface;

import com.torteren.clone.copy.old.phone.data.app.activities.RoleActivity;

public class DialogCancelClick implements DialogInterface.OnClickListener {
    public final RoleActivity activity;

    public DialogCancelClick(RoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.newPhoneButton.setClickable(true);
        activity.oldPhoneButton.setClickable(true);
        dialogInterface.cancel();
    }
}
