package app.sync.sender;

import android.util.Log;

import app.listeners.ConnectionCallback;

import java.io.IOException;
import java.net.Socket;

public class AcceptLoop implements Runnable {

    public final MessageSender server;
    public AcceptLoop(MessageSender server) {
        this.server = server;
    }

    @Override
    public void run() {
        String name;
        Socket conn = null;
        // Accepts clients until an accept fails; the failure clears the server's running flag and
        // ends this loop.
        while (server.running.get()) {
            try {
                // Accept the connection (blocking).
                conn = this.server.serverSocket.accept();
                // Add this connection to  the client list.
                ClientConnection connection = new ClientConnection(this.server, conn);
                // Each accepted socket joins the connection list before observers are told.
                this.server.connections.add(connection);
                // Notify Observers of the connection.
                MessageSender server = this.server;

                for (ConnectionCallback observer : server.observers) {
                    // Each observer is shown the server's current client name.
                    name = server.getClientName();
                    observer.showConnected(name);
                }

            } catch (IOException ex) {
                this.server.running.set(false);
                Log.e(this.server.tag, ex.toString());
            }
        }
    }
}
