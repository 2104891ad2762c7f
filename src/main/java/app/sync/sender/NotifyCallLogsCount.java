/*
 * SyncClient posts this to the main looper for a NumberOfCallLogs record, and run hands its value
 * and extra to the activity's setCallLogInfo.
 */
package app.sync.sender;

import android.util.Log;

public class NotifyCallLogsCount implements Runnable {
    public final SyncClient client;
    public final  long amount;
    public final  int extra;

    public NotifyCallLogsCount(SyncClient client,long amount,int extra){
        this.client = client;
        this.amount = amount;
        this.extra = extra;
    }
    @Override
    public void run() {
        Log.d("UI thread", "I am the UI thread");
        SyncClient.getActivity(client).setCallLogInfo(amount,extra);
    }
}
