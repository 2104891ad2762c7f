/*
 * Accepts clients one at a time on a background thread, keeping only the latest in connection;
 * sendMessage writes to that client through ServerWriteTask.
 */
package app.network.socket;

import com.torteren.clone.copy.old.phone.data.app.activities.ServerActivity;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicBoolean;

public class SocketServer implements Runnable {
    public ServerSocket serverSocket;
    public ServerConnection connection;
    /**
     * Checked only between passes; clearing it does not interrupt a blocking accept.
     */
    public AtomicBoolean running = new AtomicBoolean(true);
    public ServerActivity activity;
    public int port;
    public Thread thread;

    public SocketServer(ServerActivity activity, int port) {
        this.activity = activity;
        this.port = port;
        thread = new Thread(this);
        thread.start();
    }

    public void sendMessage(String message) {
        // A new thread per message, so quick successive sends may reach the socket in either
        // order.
        Thread thread = new Thread(new ServerWriteTask(SocketServer.this, message));
        thread.start();
    }

    @Override
    public void run() {
        while (running.get()) {
            try {
                // A new ServerSocket is opened on each pass and closed once its client is
                // accepted, so the next pass can bind the port again.
                serverSocket = new ServerSocket(port);
                connection = new ServerConnection(this, serverSocket.accept());
                serverSocket.close();
            } catch (IOException e) {
                // Any bind, accept or close failure ends the loop for good.
                running.set(false);
                e.printStackTrace();
            }
        }
    }
}
