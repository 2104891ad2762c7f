/*
 * Turns Bluetooth on from a tap. It asks the adapter to enable and restarts the hosting activity
 * with its own intent. It then shows a toast if there is no adapter, or starts the system enable
 * request if the adapter is still off.
 */
package app.discovery;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public class BluetoothEnableClick implements View.OnClickListener {
    public final BluetoothActivity activity;

    public BluetoothEnableClick(BluetoothActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (BluetoothActivity.getBluetoothAdapter(activity) != null) {
            BluetoothActivity.getBluetoothAdapter(activity).enable();
        }
        // Finishing and restarting with the same intent reloads the screen, and setting both
        // transitions to zero means no animation is seen.
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);
        if (BluetoothActivity.getBluetoothAdapter(activity) == null) {
            Toast.makeText(activity.getApplicationContext(), "Bluetooth Not Supported",
                    Toast.LENGTH_SHORT).show();
        } else {
            if (BluetoothActivity.getBluetoothAdapter(activity).isEnabled()) {

            } else {
                Intent myIntent = new Intent(
                        android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 1 comes back to the activity's onActivityResult.
                activity.startActivityForResult(myIntent, 1);
                Toast.makeText(
                        activity.getApplicationContext(),
                        "Bluetooth Turned ON",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
