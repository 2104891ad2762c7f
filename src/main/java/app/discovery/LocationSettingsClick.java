/*
 * Dialog button handler that re-enables the new-phone and old-phone buttons and opens the system
 * location settings screen.
 */
package app.discovery;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.torteren.clone.copy.old.phone.data.app.activities.RoleActivity;

public class LocationSettingsClick implements DialogInterface.OnClickListener {
    public final RoleActivity activity;

    public LocationSettingsClick(RoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent in = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Buttons are made tappable before leaving, so after returning from settings the user can
        // pick a role again.
        activity.newPhoneButton.setClickable(true);
        activity.oldPhoneButton.setClickable(true);
        activity.startActivity(in);
    }
}
