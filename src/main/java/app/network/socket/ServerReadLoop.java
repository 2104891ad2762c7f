package app.network.socket;

import java.io.IOException;

/**
 * Reads messages from one accepted client forever; the second constructor argument is not stored.
 */
public class ServerReadLoop implements Runnable {
    public final ServerConnection connection;

    public ServerReadLoop(ServerConnection connection, SocketServer serverSocket) {
        this.connection = connection;
    }

    @Override
    public void run() {
        while (true) {
            try {
                final String message = connection.dataIn.readUTF();
                // Runs on this background thread, not the UI thread, unlike the client side.
                connection.server.activity.showMessage(message);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
