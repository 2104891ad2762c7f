/*
 * Runs on the main thread. It puts qrBitmap into qrImageView, hides the progress bar with GONE and
 * makes the image visible.
 */
package app.discovery;

import android.view.View;

public class QrImageUpdater implements Runnable {
    public final QrGenerateTask task;

    public QrImageUpdater(QrGenerateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.generator.qrImageView.setImageBitmap(task.generator.qrBitmap);
        task.generator.progressBar.setVisibility(View.GONE);
        task.generator.qrImageView.setVisibility(View.VISIBLE);
    }
}
