/*
 * Runs on a worker thread once the Audio category is checked. It selects every entry of
 * dataSetFour, takes its total count and size, posts the row update to the main looper and reports
 * the raw size and count to settings.
 */
package app.selection;

import android.os.Handler;
import android.os.Looper;

import app.hotspot.FileUtils;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class AudioCountTask implements Runnable {

    public final CategoryToggleListener owner;

    public AudioCountTask(CategoryToggleListener owner) {
        this.owner = owner;

    }

    @Override
    public void run() {
        SelectionActivity.dataSetFour.setAllSelected(true);
        int numberOf = SelectionActivity.dataSetFour.getTotalCount();
        long size = SelectionActivity.dataSetFour.getTotalSize();
        // Unlike the other count tasks, the size is formatted here on the worker thread, so
        // AudioUiUpdate receives ready text.
        String name = FileUtils.formatSize(size);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new AudioUiUpdate(this, name, numberOf));
        owner.owner.settings.updateAudio(size, numberOf);
    }
}
