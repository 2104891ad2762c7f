/*
 * Runs on the main thread once WaitForReadyTask posts it, hiding MainFragment's loading panel and
 * showing its main layout.
 */
package app.files.list;

import android.view.View;

public class HidePanelTask implements Runnable {
    public final WaitForReadyTask task;

    public HidePanelTask(WaitForReadyTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.owner.loadingPanel.setVisibility(View.GONE);
        this.task.owner.mainLayout.setVisibility(View.VISIBLE);
    }
}
