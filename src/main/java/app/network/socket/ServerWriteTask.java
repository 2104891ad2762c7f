/*
 * Writes one string to the server's current client on a thread that SocketServer.sendMessage
 * starts per call.
 */
package app.network.socket;

import java.io.IOException;

public class ServerWriteTask implements Runnable{
    public final SocketServer server;
    public final String message;

    public ServerWriteTask(SocketServer server, String message) {
        this.server = server;
        this.message = message;
    }

    @Override
    public void run() {
        // Looked up when the task runs, so it targets whichever client was accepted last.
        ServerConnection connection = server.connection;
        String message = this.message;
        if (connection.dataOut != null && connection.socket != null) {
            try {
                connection.dataOut.writeUTF(message);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
