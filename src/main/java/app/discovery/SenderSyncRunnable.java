/*
 * Waits one second, then tells each connection in the activity's message sender to start
 * receiving. It writes a fixed frame to each: the StartReciever ordinal as an int, then a zero
 * long and a zero int. Every write holds that connection's writeLock, so the frame cannot
 * interleave with other writers on the same stream. The sleep and the socket writes mean it must
 * not run on the UI thread.
 */
package app.discovery;

import android.util.Log;

import com.torteren.clone.copy.old.phone.data.app.activities.SenderActivity;

import java.io.IOException;

import app.hotspot.TransferEvent;
import app.sync.sender.ClientConnection;

public class SenderSyncRunnable implements Runnable {
    public final SenderActivity activity;

    public SenderSyncRunnable(SenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // An interrupt only shortens the delay, and the frames are still sent afterwards.
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        // Tell every connected client to start receiving; connections without a stream are handled instead
        for (ClientConnection conn : activity.messageSender.connections) {
            if (conn.socket == null || conn.output == null) {
                conn.close();
                continue;
            }
            conn.writeLock.lock();
            try {
                conn.output.writeInt(TransferEvent.StartReciever.ordinal());
                conn.output.writeLong(0);
                conn.output.writeInt(0);
            } catch (IOException ex) {
                Log.e("SYNC_SOCK", ex.toString());
                // A failed write closes this connection at once.
                conn.close();
            }
            // The unlock runs after both the successful write and the IOException path.
            conn.writeLock.unlock();
        }
    }
}
