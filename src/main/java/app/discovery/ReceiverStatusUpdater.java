/*
 * Main-thread update that writes the receiver's current totalBytes, formatted by
 * FileUtils.formatSize, into its total-size label.
 */
package app.discovery;

import app.hotspot.FileUtils;

import com.torteren.clone.copy.old.phone.data.app.activities.RecieverActivity;

public class ReceiverStatusUpdater implements Runnable {
    public final RecieverActivity activity;

    public ReceiverStatusUpdater(RecieverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.totalSizeText.setText(FileUtils.formatSize(activity.totalBytes));
    }
}
