package file.transfer;

/**
 * Main-thread task posted once per application file, before its bytes are read.
 */
public class ReceiveNotifyTask implements Runnable
{
    public final FileReceiver receiver;

    public ReceiveNotifyTask(FileReceiver receiver)
    {
        this.receiver = receiver;
    }

    @Override
    public void run()
    {
        // Notify the activity that an application file is being received
        receiver.activity.onAppsDone();
    }
}
