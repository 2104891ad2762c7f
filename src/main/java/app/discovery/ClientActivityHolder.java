/*
 * Ties a ClientActivity's socket client and file receiver to a single server address and closes
 * both of their sockets together.
 */
package app.discovery;

import com.torteren.clone.copy.old.phone.data.app.activities.ClientActivity;

import app.network.socket.SocketClient;
import app.transfer.FileReceiver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Opens a ClientActivity's connections once ClientManager has found the server: the chat on 5252
 * and the file receiver on 3333.
 */
public class ClientActivityHolder {
    public final ClientActivity activity;
    /**
     * Stays null until onServerFound runs, and close uses that to tell whether any connection was
     * started.
     */
    public FileReceiver fileReceiver;

    public ClientActivityHolder(ClientActivity activity) {
        this.activity = activity;
    }

    /**
     * socketClient is assigned before fileReceiver, so a non-null fileReceiver means socketClient
     * has already been set.
     */
    public void onServerFound(InetAddress address) {
        activity.socketClient = new SocketClient(activity, address, 5252);
        fileReceiver = new FileReceiver(activity, address, 3333);
    }

    public void close() {
        if (fileReceiver == null) {
            return;
        }
        // Each socket is closed in its own try block, so an IOException on the chat socket still
        // lets the file socket close. A null socket is skipped.
        for (Socket socket : new Socket[]{activity.socketClient.socket, fileReceiver.socket}) {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
