/*
 * Picks the next step on the Wi-Fi screen: when the helper reports a connection to the activity's
 * ssid it opens SelectionActivity with that ssid as the "ssid" extra; otherwise it starts a
 * connection attempt, and only a later call moves on once connected.
 */
package app.discovery;

import android.content.Intent;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;
import com.torteren.clone.copy.old.phone.data.app.activities.WifiActivity;

public class WifiConnectController {
    public final WifiActivity activity;

    public WifiConnectController(WifiActivity activity) {
        this.activity = activity;
    }

    public void connectWifi() {
        if (activity.wifiHelper.isConnectedTo(activity.ssid)) {
            Intent intent = new Intent(activity, SelectionActivity.class);
            intent.putExtra("ssid", activity.ssid);
            activity.startActivity(intent);
        } else {
            try {
                activity.wifiHelper.connect(activity.ssid, activity.password);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
