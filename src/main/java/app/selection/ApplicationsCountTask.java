/*
 * Runs on a worker thread once the Applications category is checked. It marks every entry of
 * dataSetSeven selected, reads the total count and size, and posts ApplicationsUiUpdate to the
 * main looper to show them. The same numbers then go to settings, possibly before the posted
 * update has run.
 */
package app.selection;

import android.os.Handler;
import android.os.Looper;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class ApplicationsCountTask implements Runnable {
    public final CategoryToggleListener owner;

    public ApplicationsCountTask(CategoryToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SelectionActivity.dataSetSeven.setAllSelected(true);
        int numberOf = SelectionActivity.dataSetSeven.getTotalCount();
        long size = SelectionActivity.dataSetSeven.getTotalSize();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ApplicationsUiUpdate(this, size, numberOf));
        owner.owner.settings.updateApplications(size, numberOf);
    }
}
