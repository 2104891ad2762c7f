/*
 * Server side of the transfer: it listens on a port and hands each accepted connection to a
 * FileSenderHandler on a cached thread pool, so several receivers can be served at once. The
 * constructor starts the listening loop on its own thread. The loop runs until running is cleared,
 * then closes the server socket.
 */
package file.transfer;

import android.content.Context;
import android.util.Log;

import com.torteren.clone.copy.old.phone.data.app.activities.SenderActivity;

import app.model.FileEntry;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class FileSender implements Runnable
{
    public SenderActivity activity;
    public Thread thread;
    public String tag = "FileSender";
    public ExecutorService executor;
    public AtomicBoolean running = new AtomicBoolean(true);
    public ServerSocket serverSocket;
    public final String name;

    /**
     * Returns a new list of the entries whose selected flag is set, in input order. The given list
     * is not changed, and an empty list gives an empty result.
     */
    public List<FileEntry> filterSelected(List<FileEntry> itemList)
    {
        List<FileEntry> items = new ArrayList<>();

        for (int i = 0; i < itemList.size(); i++)
        {
            boolean value = itemList.get(i).selected;

            if (value)

            {
                items.add(itemList.get(i));
            }
        }

        return items;
    }

    /* Constructor for the creation of a sender */
    public FileSender(Context context, String name, int port)
    {
        this.activity = (SenderActivity) context;

        this.name = name;
        executor = Executors.newCachedThreadPool();

        try
        {
            // If binding the port fails, the listening thread is never started.
            serverSocket = new ServerSocket(port);
            thread = new Thread(this);
            thread.start();
        }
        catch (IOException e)
        {
            Log.e(tag, e.toString());
        }
    }

    @Override
    public void run()
    {

        while (running.get())
        {
            try
            {
                Log.d(tag, "Listening");

                // accept blocks, so clearing running takes effect only after the next connection
                // or accept failure.
                executor.execute(new FileSenderHandler(this, serverSocket.accept(), name));

            }
            catch (IOException e)
            {
                Log.e(tag, e.toString() + "Run 1");
            }
        }

        try
        {
            serverSocket.close();
        }
        catch (IOException e)
        {
            Log.e(tag, e.toString() + "Closing the socket");
        }
    }
}
