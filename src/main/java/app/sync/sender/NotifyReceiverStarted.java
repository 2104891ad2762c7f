/*
 * SyncClient posts this to the main looper when a StartReciever record arrives, and run calls the
 * activity's startReceiving with no data.
 */
package app.sync.sender;

import android.util.Log;

public class NotifyReceiverStarted implements Runnable {
    public final SyncClient client;

    public NotifyReceiverStarted(SyncClient client){
        this.client = client;
    }
    @Override
    public void run() {
        Log.d("UI thread", "I am the UI thread");
        SyncClient.getActivity(client).startReceiving();
    }
}
