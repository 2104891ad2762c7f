/*
 * Finishes the owning BluetoothActivity when the consent dialog's cancel view is clicked.
 */
package app.discovery;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final BluetoothActivity activity;

    public CancelClickListener(BluetoothActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
