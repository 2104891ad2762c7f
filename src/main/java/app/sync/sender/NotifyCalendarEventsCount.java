/*
 * SyncClient posts this to the main looper for a NumberOfCalenderEvents record, and run hands its
 * value and extra to the activity's setCalendarInfo.
 */
package app.sync.sender;

import android.util.Log;

public class NotifyCalendarEventsCount implements Runnable {
    public final SyncClient client;
    public final long amount;
    public final int extra;

    public NotifyCalendarEventsCount(SyncClient client,long amount,int extra){
        this.client = client;
        this.amount = amount;
        this.extra = extra;
    }
    @Override
    public void run() {
        Log.d("UI thread", "I am the UI thread");
        SyncClient.getActivity(client).setCalendarInfo(amount,extra);
    }
}
