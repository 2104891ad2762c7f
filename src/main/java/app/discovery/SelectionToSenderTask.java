/*
 * b_2 subclass whose a override moves from selection to sending. It gathers the selected items and
 * starts SenderActivity only when connectionManager reports a connection to the activity's ssid;
 * otherwise it shows a connection-problem toast. An interstitial load is requested in both cases.
 */
package app.discovery;

import android.content.Intent;
import android.widget.Toast;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;
import com.torteren.clone.copy.old.phone.data.app.activities.SenderActivity;

import c.d.b.a.a.b_2;

public class SelectionToSenderTask extends b_2 {
    public final SelectionActivity activity;

    public SelectionToSenderTask(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        if (activity.connectionManager.isConnectedTo(activity.ssid)) {
            activity.gatherSelectedItems();
            Intent senderIntent = new Intent(activity, SenderActivity.class);
            activity.startActivity(senderIntent);
        } else {
            Toast.makeText(activity, "There is problem with connection", Toast.LENGTH_SHORT).show();
        }
        activity.loadInterstitialAd();
    }
}
