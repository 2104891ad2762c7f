/*
 * SyncClient posts this to the main looper for a NumberOfMessages record, and run hands its value
 * and extra to the activity's setMessagesInfo.
 */
package app.sync.sender;

import android.util.Log;

public class NotifyMessagesCount implements Runnable {
    public final SyncClient client;
    public final long amount;
    public final int extra;

    public NotifyMessagesCount(SyncClient client,long amount,int extra){
        this.client = client;
        this.amount = amount;
        this.extra = extra;
    }
    @Override
    public void run() {
        Log.d("UI thread", "I am the UI thread");
        SyncClient.getActivity(client).setMessagesInfo(amount,extra);
    }
}
