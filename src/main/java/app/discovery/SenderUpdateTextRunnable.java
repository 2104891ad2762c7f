/*
 * Refreshes the sender screen's nine category cards from the activity's size and count fields.
 * Each card shows a formatted size, a line break, then the count followed by "selected items". It
 * then shows the expected total size and lets the activity hide empty cards. All values are read
 * when this runs, so it shows whatever the fields hold at that moment.
 */
package app.discovery;

import com.torteren.clone.copy.old.phone.data.app.activities.SenderActivity;

import app.hotspot.FileUtils;

public class SenderUpdateTextRunnable implements Runnable {
    public final SenderActivity activity;

    public SenderUpdateTextRunnable(SenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // For example, photosCount 12 gives the formatted photosSize on the first line and "12
        // selected items" on the second.
        activity.photosCountText.setText(FileUtils.formatSize(activity.photosSize) + "\n" + activity.photosCount + " " + "selected items");
        activity.musicCountText.setText(FileUtils.formatSize(activity.musicSize) + "\n" + activity.musicCount + " " + "selected items");
        activity.videosCountText.setText(FileUtils.formatSize(activity.videosSize) + "\n" + activity.videosCount + " " + "selected items");
        activity.contactsCountText.setText(FileUtils.formatSize(activity.contactsSize) + "\n" + activity.contactsCount + " " + "selected items");
        activity.messagesCountText.setText(FileUtils.formatSize(activity.messagesSize) + "\n" + activity.messagesCount + " " + "selected items");
        activity.callLogsCountText.setText(FileUtils.formatSize(activity.callLogsSize) + "\n" + activity.callLogsCount + " " + "selected items");
        activity.calendarCountText.setText(FileUtils.formatSize(activity.calendarSize) + "\n" + activity.calendarCount + " " + "selected items");
        activity.documentsCountText.setText(FileUtils.formatSize(activity.documentsSize) + "\n" + activity.documentsCount + " " + "selected items");
        activity.appsCountText.setText(FileUtils.formatSize(activity.appsSize) + "\n" + activity.appsCount + " " + "selected items");
        // The total comes from expectedTotalSize, not from adding up the nine sizes shown above.
        activity.totalSelectedSize.setText(FileUtils.formatSize(activity.expectedTotalSize));
        // Runs after every card text has been set.
        activity.hideEmptyCards();
    }
}
