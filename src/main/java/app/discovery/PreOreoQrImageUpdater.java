/*
 * Runs on the main thread. It shows the generator's qrBitmap in qrImageView, hides the progress
 * bar and makes the image visible.
 */
package app.discovery;

import android.view.View;

public class PreOreoQrImageUpdater implements Runnable {
    public final PreOreoQrGenerateTask task;

    public PreOreoQrImageUpdater(PreOreoQrGenerateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.generator.qrImageView.setImageBitmap(task.generator.qrBitmap);
        task.generator.progressBar.setVisibility(View.GONE);
        task.generator.qrImageView.setVisibility(View.VISIBLE);
    }
}
