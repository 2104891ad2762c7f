/*
 * Main-thread runnable posted by PicturesCountTask; it writes the formatted size and count into
 * the row held by the triggering CategoryToggleListener.
 */
package app.selection;

import app.hotspot.FileUtils;

public class PicturesUiUpdate implements Runnable {
    public final PicturesCountTask task;
    public final long size;
    public final int count;

    public PicturesUiUpdate(PicturesCountTask task, long size, int count) {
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
