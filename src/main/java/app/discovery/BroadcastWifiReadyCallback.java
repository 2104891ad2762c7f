/*
 * When the hotspot state changes, copies the hotspot configuration's SSID and pre-shared key into
 * the broadcasting activity, shows the SSID in its device name view, and creates a NearbyTransfer
 * from those two values.
 */
package app.discovery;

import com.torteren.clone.copy.old.phone.data.app.activities.BroadCastingNew;

import app.selection.transfer.NearbyTransfer;
import app.model.HotspotStateListener;

public class BroadcastWifiReadyCallback implements HotspotStateListener {
    public final BroadCastingNew broadcaster;

    public BroadcastWifiReadyCallback(BroadCastingNew broadcaster) {
        this.broadcaster = broadcaster;
    }

    @Override
    public void onStateChanged() {
        broadcaster.wifiConfig = broadcaster.wifiHelper.getHotspotConfig();
        // The chained assignment stores the SSID in wifiSsid and keeps a local copy for the label.
        String ssid = broadcaster.wifiSsid = broadcaster.wifiConfig.SSID;
        broadcaster.wifiPassword = broadcaster.wifiConfig.preSharedKey;
        broadcaster.deviceNameView.setText(ssid);
        // The new NearbyTransfer is not stored in any field.
        new NearbyTransfer(broadcaster.getApplicationContext(), broadcaster.wifiSsid, broadcaster.wifiPassword);
    }
}
