/*
 * Main-thread task posted after each sent file: it reports the sender's running byte total, then
 * passes the file's category to the sending activity.
 */
package file.transfer;

public class SendFinishTask implements Runnable
{
    public final FileSenderHandler sender;
    public final long bytes;
    public final String name;

    public SendFinishTask(FileSenderHandler sender, long bytes, String name)
    {
        this.sender = sender;
        this.bytes = bytes;
        this.name = name;
    }

    @Override
    public void run()
    {
        // call the ui class to put the progress update
        sender.server.activity.updateProgress(bytes);
        sender.server.activity.sendCategory(name);
    }
}
