/*
 * Main-thread runnable posted by DocumentsCountTask; it formats the byte size and writes it, with
 * the count, into the triggering listener's row.
 */
package app.selection;

import app.hotspot.FileUtils;

public class DocumentsUiUpdate implements Runnable {
    public final DocumentsCountTask task;
    public final long size;
    public final int count;

    public DocumentsUiUpdate(DocumentsCountTask task, long size, int count) {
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
