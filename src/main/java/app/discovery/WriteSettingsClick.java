package app.discovery;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.torteren.clone.copy.old.phone.data.app.activities.RoleActivity;

/**
 * Dialog button that re-enables both role buttons, then opens the system screen where this app is
 * granted permission to modify system settings.
 */
public class WriteSettingsClick implements DialogInterface.OnClickListener {
    public final RoleActivity activity;

    public WriteSettingsClick(RoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent in = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        activity.newPhoneButton.setClickable(true);
        activity.oldPhoneButton.setClickable(true);
        activity.startActivity(in);
    }
}
