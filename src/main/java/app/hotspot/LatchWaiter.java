/*
 * Waits on a background thread until every ClientProbe of a scan has counted down the shared
 * latch, then signals the end of the scan.
 */
package app.hotspot;

import android.util.Log;

import java.util.concurrent.CountDownLatch;

public class LatchWaiter extends Thread {
    public final CountDownLatch latch;
    public final ClientListener callback;

    public LatchWaiter(HotspotCreator creator, CountDownLatch latch, ClientListener callback) {
        this.latch    = latch;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Log.e("HotspotCreator", "listing clients countdown interrupted", e);
        }

        // notifyDone runs even when the wait was interrupted, so the listener still gets the end
        // signal.
        callback.notifyDone();
    }
}
