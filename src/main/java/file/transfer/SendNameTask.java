package file.transfer;

import android.util.Log;

import java.io.File;

/**
 * Main-thread task posted before each file's body is sent; only the last path segment is shown.
 */
public class SendNameTask implements Runnable
{
    public final FileSenderHandler sender;
    public final File file;

    public SendNameTask(FileSenderHandler sender, File file)
    {
        this.sender = sender;
        this.file = file;
    }

    @Override
    public void run()
    {
        Log.d("UI thread", "I am the UI thread");

        // call the ui class to show the name of the file being sent
        sender.server.activity.setCurrentFileName(file.getName());
    }
}
