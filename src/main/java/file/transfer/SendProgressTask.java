package file.transfer;

/**
 * Posted after every chunk written; bytes counts all files sent so far on this connection.
 */
public class SendProgressTask implements Runnable
{
    public final FileSenderHandler sender;
    public final long bytes;

    public SendProgressTask(FileSenderHandler sender, long bytes)
    {
        this.sender = sender;
        this.bytes = bytes;
    }

    @Override
    public void run()
    {
        // call the ui class to put the progress update
        sender.server.activity.updateProgress(bytes);
    }
}
