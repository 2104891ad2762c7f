/*
 * Finishes the owning BluetoothActivity when the OK button of showBluetoothDialog is clicked.
 */
package app.discovery;

import android.view.View;

public class OkClickListener implements View.OnClickListener {
    public final BluetoothActivity activity;

    public OkClickListener(BluetoothActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
