/*
 * SyncClient posts this to the main looper for a TotalDataSize record. Only the long value is
 * kept, and run passes it to onStatusTick.
 */
package app.sync.sender;

import android.util.Log;

public class NotifyTotalDataSize implements Runnable {
    public final  SyncClient client;
    public final  long amount;

    public NotifyTotalDataSize(SyncClient client,long amount){
        this.client = client;
        this.amount = amount;
    }
    @Override
    public void run() {
        Log.d("UI thread", "I am the UI thread");
        SyncClient.getActivity(client).onStatusTick(amount);
    }
}
