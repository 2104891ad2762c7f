/*
 * Main-thread runnable posted by ApplicationsCountTask; it writes the formatted size and the count
 * into the row that the triggering CategoryToggleListener was created for.
 */
package app.selection;

import app.hotspot.FileUtils;

public class ApplicationsUiUpdate implements Runnable {
    public final ApplicationsCountTask task;
    public final long size;
    public final int count;

    public ApplicationsUiUpdate(ApplicationsCountTask task, long size, int count) {
        this.task = task;
        this.size = size;
        this.count = count;
    }

    @Override
    public void run() {
        task.owner.holder.size.setText(FileUtils.formatSize(size));
        task.owner.holder.count.setText(String.valueOf(count));
    }
}
