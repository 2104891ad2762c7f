/*
 * Main-thread update of the receiver's progress bar, percent label and transferred/total size
 * label.
 */
package app.discovery;

import app.hotspot.FileUtils;

import com.torteren.clone.copy.old.phone.data.app.activities.RecieverActivity;

public class ProgressUpdater implements Runnable {
    public final RecieverActivity activity;
    public final int progress;

    public ProgressUpdater(RecieverActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {

        activity.totalProgress.setProgress(progress);
        // The bar uses the value captured at construction, but the percent and byte totals are
        // read from the activity when this runs.
        activity.percentText.setText(activity.percentDone + "%");
        activity.totalText.setText(FileUtils.formatSize(activity.transferredBytes) + "/" + FileUtils.formatSize(activity.totalBytes));
    }
}
