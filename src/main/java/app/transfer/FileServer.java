/*
 * Listens on a port and hands each accepted connection, along with the shared data string, to a
 * ClientHandler on a cached thread pool. The constructor opens the server socket and starts the
 * accept loop on its own thread; if binding fails, the error is logged and no thread starts. The
 * loop runs while running is true and closes the socket once it ends.
 */
package app.transfer;

import android.content.Context;
import android.util.Log;

import com.torteren.clone.copy.old.phone.data.app.activities.ServerActivity;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.model.FileEntry;

public class FileServer implements Runnable {
    public String logTag = "FileSender";

    public AtomicBoolean running = new AtomicBoolean(true);

    public Thread thread;

    public ServerActivity activity;

    public ExecutorService executor;

    public String data;

    public ServerSocket serverSocket;

    /**
     * Returns a new list of only the entries whose selected flag is set, in their original order;
     * an empty input gives an empty list.
     */
    public List<FileEntry> getSelectedItems(List<FileEntry> list) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).selected) {
                arrayList.add(list.get(i));
            }
        }
        return arrayList;
    }

    public FileServer(Context context, String data, int port) {
        this.activity = (ServerActivity) context;
        this.data = data;
        // The cached pool adds threads as more clients are handled at once.
        this.executor = Executors.newCachedThreadPool();
        try {
            this.serverSocket = new ServerSocket(port);
            this.thread = new Thread(this);
            this.thread.start();
        } catch (IOException e) {
            Log.e(this.logTag, e.toString());
        }
    }

    public void run() {
        while (this.running.get()) {
            try {
                Log.d(this.logTag, "Listening");
                // accept blocks until a client connects; a failure is logged and the loop waits
                // again.
                this.executor.execute(new ClientHandler(this, this.serverSocket.accept(), this.data));
            } catch (IOException e) {
                String str = this.logTag;
                StringBuilder sb = new StringBuilder();
                sb.append(e.toString());
                sb.append("Run 1");
                Log.e(str, sb.toString());
            }
        }
        try {
            this.serverSocket.close();
        } catch (IOException e2) {
            String str2 = this.logTag;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(e2.toString());
            sb2.append("Closing the socket");
            Log.e(str2, sb2.toString());
        }
    }
}
