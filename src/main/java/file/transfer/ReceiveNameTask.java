package file.transfer;

/**
 * Main-thread task; FileReceiver passes a category label as name.
 */
public class ReceiveNameTask implements Runnable
{
    public final FileReceiver receiver;
    public final String name;

    public ReceiveNameTask(FileReceiver receiver, String name)
    {
        this.receiver = receiver;
        this.name = name;
    }

    @Override
    public void run()
    {
        // Notify the activity about the category of the file being received
        receiver.activity.onCategoryDone(name);
    }
}
