/*
 * Sends one string to the server with writeUTF on a thread started per call by
 * SocketClient.sendMessage.
 */
package app.network.socket;

import java.io.IOException;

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
                // Skips the write while the connection thread has not created dataOut.
                if (owner.dataOut != null) {
                    owner.dataOut.writeUTF(message);
                }
            } catch (IOException e) {
               // A failed write is only logged and the message is dropped, not retried.
               e.printStackTrace();
            }

    }
}
