package app.network.socket;

import java.io.IOException;

/**
 * Writes one message to the server on its own thread, so sendMessage never blocks the caller on
 * socket I/O.
 */
public class ClientWriteTask implements Runnable {

    public final SocketClient owner;
    public final String message;

    public ClientWriteTask(SocketClient owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {

            try {
                // Throws NullPointerException if the connection thread has not yet created
                // dataOut.
                owner.dataOut.writeUTF(message);
            } catch (IOException e) {
               e.printStackTrace();
            }

    }
}
