/*
 * Runs on the main thread after each received file. It reports the running byte total and, for the
 * contacts, messages, call logs and calendar categories, tells the activity that data of that
 * category arrived.
 */
package file.transfer;

import app.hotspot.CategoryLabels;

public class ReceiveFinishTask implements Runnable
{
    public final FileReceiver receiver;
    public final long bytes;
    public final String category;

    public ReceiveFinishTask(FileReceiver receiver, long bytes, String category)
    {
        this.receiver = receiver;
        this.bytes = bytes;
        this.category = category;
    }

    @Override
    public void run()
    {
        receiver.activity.updateProgress(bytes);

        if (category.equals(CategoryLabels.contactsLabel) || category.equals(CategoryLabels.messagesLabel)
                || category.equals(CategoryLabels.callLogsLabel) || category.equals(CategoryLabels.calendarLabel))
            receiver.activity.onMediaReceived(category);
    }
}
