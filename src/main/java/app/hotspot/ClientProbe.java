/*
 * Checks whether one client IP answers within a timeout, reports the result to the shared
 * listener, and then counts down the scan's latch.
 */
package app.hotspot;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.CountDownLatch;

public class ClientProbe implements Runnable {
    public final CountDownLatch  latch;
    public final Client client;
    public final int             timeout;
    public final ClientListener  callback;

    public ClientProbe(HotspotCreator creator, Client client, int timeout,
                ClientListener callback, CountDownLatch latch){
        this.client   = client;
        this.timeout  = timeout;
        this.callback = callback;
        this.latch    = latch;
    }

    @Override
    public void run() {
        try {
            InetAddress i = InetAddress.getByName(client.ip);
            // isReachable blocks for up to timeout milliseconds.
            if (i.isReachable(timeout)) {
                callback.notifyReachable(client);
                // Holding the pool thread for one second after a hit delays this probe's countDown
                // by that long.
                Thread.sleep(1000);
            } else {
                callback.notifyUnreachable(client);
            }
        }catch (IOException ie) {
            Log.e("HotspotCreator", "io exception while trying to reach client, ip: "+ client.ip);
        } catch (InterruptedException e) {
            Log.e("HotspotCreator", "InterruptedException: " + e.getMessage());
        }
        // This call sits after both catch blocks, so a failed lookup or an interrupted sleep still
        // counts this probe as finished and lets LatchWaiter proceed.
        latch.countDown();
    }
}
