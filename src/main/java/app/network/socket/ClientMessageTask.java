/*
 * Delivers one received message to the client activity; SocketClient posts it with runOnUiThread
 * so showMessage runs on the UI thread.
 */
package app.network.socket;

public class ClientMessageTask implements Runnable {
    public final SocketClient owner;
    public final String message;

    public ClientMessageTask(SocketClient owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.activity.showMessage(message);
    }
}
