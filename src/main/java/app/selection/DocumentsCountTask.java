/*
 * Runs on a worker thread once the Documents category is checked. It selects every entry of
 * dataSetSix, reads its total count and size, posts DocumentsUiUpdate to the main looper and
 * passes the numbers to settings.
 */
package app.selection;

import android.os.Handler;
import android.os.Looper;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class DocumentsCountTask implements Runnable {

    public final CategoryToggleListener owner;

    public DocumentsCountTask(CategoryToggleListener owner) {
        this.owner = owner;

    }

    @Override
    public void run() {
        SelectionActivity.dataSetSix.setAllSelected(true);
        int numberOf = SelectionActivity.dataSetSix.getTotalCount();
        long size = SelectionActivity.dataSetSix.getTotalSize();
        Handler handler = new Handler(Looper.getMainLooper());
        // Views are touched only by the posted runnable on the main thread, while settings is
        // updated here on the worker thread.
        handler.post(new DocumentsUiUpdate(this, size, numberOf));
        owner.owner.settings.updateDocuments(size, numberOf);
    }
}
