/*
 * Background step on the receiver. It waits for the shared server address and pauses five seconds.
 * It then creates the SyncClient singleton for that address if none exists and hands it to the
 * activity as transferSession.
 */
package app.discovery;

import app.hotspot.DeviceInfo;
import app.sync.sender.SyncClient;

import com.torteren.clone.copy.old.phone.data.app.activities.RecieverActivity;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class ReceiverConnectTask implements Runnable {
    public final RecieverActivity activity;

    public ReceiverConnectTask(RecieverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Wait until the server address is known
        while (true) {
            if (DeviceInfo.serverAddress != null)
                break;
        }
        try {
            // If the sleep is interrupted, the interruption is only logged and the task goes on.
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        InetAddress address = null;
        try {
            address = InetAddress.getByName(activity.senderIp);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        InetAddress serverAddress = DeviceInfo.serverAddress;
        // An existing instance is reused as is, even if it was made for another address.
        if (SyncClient.instance == null) {
            SyncClient.instance = new SyncClient(activity, serverAddress);
        }
        activity.transferSession = SyncClient.instance;
    }
}
