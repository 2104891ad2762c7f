/*
 * Handles a hotspot client connection by resolving the reported address into the shared
 * DeviceInfo.serverAddress and then opening RecieverActivity from the broadcasting activity.
 */
package app.discovery;

import android.content.Intent;

import com.torteren.clone.copy.old.phone.data.app.activities.BroadCastingNew;
import com.torteren.clone.copy.old.phone.data.app.activities.RecieverActivity;

import java.net.InetAddress;
import java.net.UnknownHostException;

import app.hotspot.DeviceInfo;
import app.model.HotspotClient;

public class BroadcastAddressCallback implements HotspotClient {
    public final BroadCastingNew broadcaster;

    public BroadcastAddressCallback(BroadCastingNew broadcaster) {
        this.broadcaster = broadcaster;
    }

    @Override
    public void onClientConnected(String address) {
        // A resolution failure is only printed, so serverAddress keeps its previous value and the
        // activity is started anyway.
        try {
            DeviceInfo.serverAddress = InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        broadcaster.startActivity(new Intent(broadcaster, RecieverActivity.class));
    }
}
