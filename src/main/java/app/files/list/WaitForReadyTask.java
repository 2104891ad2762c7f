/*
 * Runs off the main thread. It polls SelectionActivity.allDataSetsReady without pausing until it
 * returns true, then posts HidePanelTask so the view changes happen on the UI thread.
 */
package app.files.list;

import android.os.Handler;
import android.os.Looper;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class WaitForReadyTask implements Runnable {
    public final MainFragment owner;

    public WaitForReadyTask(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // spins until the selection data has finished loading
        while (!SelectionActivity.allDataSetsReady()) {
        }
        new Handler(Looper.getMainLooper()).post(new HidePanelTask(this));
    }
}
