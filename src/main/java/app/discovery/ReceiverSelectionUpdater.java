package app.discovery;

import app.hotspot.FileUtils;

import com.torteren.clone.copy.old.phone.data.app.activities.RecieverActivity;

/**
 * Main-thread update that shows a selection summary with its item count, plus the receiver's total
 * size.
 */
public class ReceiverSelectionUpdater implements Runnable {
    public final RecieverActivity activity;
    public final String summary;
    public final int selectedCount;

    public ReceiverSelectionUpdater(RecieverActivity activity, String summary, int selectedCount) {
        this.activity = activity;
        this.summary = summary;
        this.selectedCount = selectedCount;
    }

    @Override
    public void run() {
        // For summary "Photos" and selectedCount 3, the label reads "Photos", then on a new line
        // "3 selected items".
        StringBuilder text = new StringBuilder()
                .append(summary)
                .append("\n")
                .append(selectedCount + " selected items");
        activity.musicCountText.setText(text.toString());
        // The size comes from the activity's totalBytes at the time this runs.
        activity.totalSizeText.setText(FileUtils.formatSize(activity.totalBytes));
    }
}
