package app.discovery;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Watches the adapter state for a BluetoothActivity; when Bluetooth is switched off it shows the
 * screen's Bluetooth dialog, whose OK closes the screen.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {
    public final BluetoothActivity activity;

    public BluetoothStateReceiver(BluetoothActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // ERROR is the default for a missing extra, so such intents never match; turning-off
        // states are ignored too.
        if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_OFF) {
            activity.showBluetoothDialog();
        }
    }
}
