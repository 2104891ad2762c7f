/*
 * SyncClient posts this to the main looper for a NumberOfApplications record, and run hands its
 * value and extra to the activity's setAppsInfo.
 */
package app.sync.sender;

import android.util.Log;

public class NotifyApplicationsCount implements Runnable{
    public final  SyncClient client;
    public final  long amount;
    public final  int extra;

    public NotifyApplicationsCount(SyncClient client,long amount,int extra){
        this.client = client;
        this.amount = amount;
        this.extra = extra;
    }
    @Override
    public void run() {
        Log.d("UI thread", "I am the UI thread");
        SyncClient.getActivity(client).setAppsInfo(amount,extra);
    }
}
