/*
 * One client socket of a MessageSender, with its data streams, the name its client sends and a
 * lock for writes. The constructor blocks until the client's name arrives and closes itself if
 * that fails. close removes the connection from the owner's list before closing the socket.
 */
package app.sync.sender;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ClientConnection {

    public final MessageSender owner;
    public Socket socket;
    public DataOutputStream output;
    public DataInputStream input;
    public String clientName;
    public Lock writeLock;

    public void close() {
        try {
            owner.connections.remove(this);
            // Exceptions from closing, including a null socket, are logged rather than thrown.
            socket.close();
        } catch (Exception e) {
            Log.e("SYNC_SOCK", e.toString());
        }
    }

    public ClientConnection(MessageSender owner, Socket socket) {
        this.owner = owner;
        this.socket = socket;
        this.writeLock = new ReentrantLock();
        try {
            this.output = new DataOutputStream(this.socket.getOutputStream());
            this.input = new DataInputStream(this.socket.getInputStream());
            // The client first sends its name
            this.clientName = this.input.readUTF();
        } catch (IOException e) {
            Log.e("SYNC_SOCK", e.toString());
            this.close();
        }
    }
}
