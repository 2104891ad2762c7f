package app.discovery;

import android.view.View;

public class QrImageUpdater2 implements Runnable {
    public final QrGenerateTask2 task;

    public QrImageUpdater2(QrGenerateTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.generator.qrImageView.setImageBitmap(task.generator.qrBitmap);
        task.generator.progressBar.setVisibility(View.GONE);
        task.generator.qrImageView.setVisibility(View.VISIBLE);
    }
}
