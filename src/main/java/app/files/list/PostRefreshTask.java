/*
 * On a worker thread it queries SelectionActivity.allDataSetsReady once, then posts RefreshTask to
 * the main looper so the selection totals are sent from there.
 */
package app.files.list;

import android.os.Handler;
import android.os.Looper;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class PostRefreshTask implements Runnable {
    public final MainFragment owner;

    public PostRefreshTask(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SelectionActivity.allDataSetsReady();
        new Handler(Looper.getMainLooper()).post(new RefreshTask(this));
    }
}
