/*
 * Runs on a worker thread once the Pictures category is checked. It selects every entry of
 * dataSetFive, reads its total count and size, posts PicturesUiUpdate to the main looper and hands
 * the numbers to settings.
 */
package app.selection;

import android.os.Handler;
import android.os.Looper;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class PicturesCountTask implements Runnable {

    public final CategoryToggleListener owner;

    public PicturesCountTask(CategoryToggleListener owner) {
        this.owner = owner;

    }

    @Override
    public void run() {
        SelectionActivity.dataSetFive.setAllSelected(true);
        int numberOf = SelectionActivity.dataSetFive.getTotalCount();
        long size = SelectionActivity.dataSetFive.getTotalSize();
        Handler handler = new Handler(Looper.getMainLooper());
        // The row is updated later on the main thread, while settings is updated now, still on
        // this worker thread.
        handler.post(new PicturesUiUpdate(this, size, numberOf));
        owner.owner.settings.updatePictures(size, numberOf);
    }

}
