/*
 * Asks the WifiActivity's helper to join the activity's ssid with its password; any exception is
 * printed and swallowed, so a failed attempt ends quietly.
 */
package app.discovery;

import com.torteren.clone.copy.old.phone.data.app.activities.WifiActivity;

public class ConnectRunnable implements Runnable {
    public final WifiActivity activity;

    public ConnectRunnable(WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.wifiHelper.connect(activity.ssid, activity.password);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
