/*
 * When a client connects, its address string becomes the shared DeviceInfo.serverAddress, and
 * RecieverActivity is opened from the QR screen.
 */
package app.discovery;

import android.content.Intent;

import app.hotspot.DeviceInfo;
import app.model.HotspotClient;

import com.torteren.clone.copy.old.phone.data.app.activities.QRGenerator;
import com.torteren.clone.copy.old.phone.data.app.activities.RecieverActivity;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class IpAddressCallback implements HotspotClient {
    public final QRGenerator generator;

    public IpAddressCallback(QRGenerator generator) {
        this.generator = generator;
    }

    @Override
    public void onClientConnected(String address) {
        try {
            // ReceiverConnectTask spins until this static is non-null. If the lookup fails, the
            // static keeps its earlier value and the activity below still starts.
            DeviceInfo.serverAddress = InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        Intent i = new Intent(generator, RecieverActivity.class);
        generator.startActivity(i);
    }
}
