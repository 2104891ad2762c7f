/*
 * Base activity that checks whether Bluetooth is on and, if it is off, asks the user through a
 * consent dialog whose buttons hand control to BluetoothEnableClick or CancelClickListener.
 * initBluetooth and checkBluetoothEnabled both reload the shared adapter field from the system
 * service before testing it. A null adapter, which the platform returns when the device has no
 * Bluetooth, is treated like an enabled one. showBluetoothDialog is a separate dialog whose OK
 * button finishes the activity through OkClickListener.
 */
package app.discovery;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torteren.clone.copy.old.phone.data.app.R;

public abstract class BluetoothActivity extends androidx.appcompat.app.AppCompatActivity {

    public BluetoothAdapter adapter;
    /**
     * Built together with the activity, so it already exists when initBluetooth registers it.
     */
    public BroadcastReceiver stateReceiver = new BluetoothStateReceiver(this);

    public void initBluetooth() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        this.adapter = bluetoothManager.getAdapter();
        // The dialog branch skips registering stateReceiver. A device with no adapter takes the
        // else branch and still registers it.
        if (adapter != null && !adapter.isEnabled()) {
            this.showConsentDialog();
        } else {
            registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
    }

    /**
     * Returns false only when an adapter exists and is off, after opening the consent dialog. True
     * covers both an enabled adapter and no adapter at all.
     */
    public boolean checkBluetoothEnabled() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        this.adapter = bluetoothManager.getAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            this.showConsentDialog();
            return false;
        }
        return true;
    }

    public void showConsentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.bluetooth_consent, null);
        builder.setView(view);
        TextView ok = view.findViewById(R.id.okg);
        TextView cancel = view.findViewById(R.id.cancel);
        AlertDialog dialog = builder.create();
        // The dialog is not cancelable, so back or a tap outside cannot close it and the user must
        // press one of its two views.
        dialog.setCancelable(false);
        ok.setOnClickListener(new BluetoothEnableClick(this));
        cancel.setOnClickListener(new CancelClickListener(this));
        dialog.show();
    }

    public void showBluetoothDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.bluetooth_dialogue, null);
        builder.setView(view);
        Button ok = view.findViewById(R.id.ok);
        AlertDialog dialog = builder.create();
        ok.setOnClickListener(new OkClickListener(this));
        dialog.show();
    }

    /**
     * Static accessor for the field as last set by initBluetooth or checkBluetoothEnabled. It is
     * null before either has run.
     */
    public static BluetoothAdapter getBluetoothAdapter(BluetoothActivity activity) {
        return activity.adapter;
    }
}
