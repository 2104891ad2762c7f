/*
 * Carries a progress snapshot to the UI. When run, it sets the overall progress bar and shows the
 * bytes sent against the expected total, both sizes formatted by FileUtils.formatSize.
 */
package app.discovery;

import com.torteren.clone.copy.old.phone.data.app.activities.SenderActivity;

import app.hotspot.FileUtils;

public class SenderProgressRunnable implements Runnable {
    public final long bytesSent;
    public final SenderActivity activity;
    public final float progress;

    public SenderProgressRunnable(SenderActivity activity, float progress, long bytesSent) {
        this.activity = activity;
        this.progress = progress;
        this.bytesSent = bytesSent;
    }

    @Override
    public void run() {
        // The cast truncates, so a progress of 49.9 shows as 49.
        activity.allFileProgress.setProgress((int) progress);
        // The text reads activity.percent when this runs, not the progress captured here, so the
        // bar and the text can disagree.
        activity.percentSendingText.setText(activity.percent + "%");
        activity.totalSendingText.setText(FileUtils.formatSize(bytesSent) + "/" + FileUtils.formatSize(activity.expectedTotalSize));
    }
}
