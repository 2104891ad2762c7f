package app.network.socket;

import java.io.IOException;

/**
 * Reads messages from one accepted client until its socket fails; the second constructor
 * argument is not stored.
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
                // Handed over to the UI thread because showMessage touches the activity.
                connection.server.activity.runOnUiThread(() -> connection.server.activity.showMessage(message));
            } catch (IOException e) {
                // The client closed or ended the socket: every further read fails the same way.
                e.printStackTrace();
                return;
            }
        }
    }
}
