/*
 * Main-thread task that passes a running received byte total, fixed when the task is created, to
 * the receiver activity's updateProgress.
 */
package file.transfer;

public class ReceiveProgressTask implements Runnable
{
    public final FileReceiver receiver;
    public final long bytes;

    public ReceiveProgressTask(FileReceiver receiver, long bytes)
    {
        this.receiver = receiver;
        this.bytes = bytes;
    }

    @Override
    public void run()
    {
        // Report the received byte count
        receiver.activity.updateProgress(bytes);
    }
}
