/*
 * Wraps one accepted client: the constructor opens data streams, consumes the client's greeting,
 * then starts a ServerReadLoop thread for later messages; ServerWriteTask writes through dataOut.
 */
package app.network.socket;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class ServerConnection {
    public final SocketServer server;
    public Socket socket;
    public InputStream inputStream;
    public OutputStream outputStream;
    public DataInputStream dataIn;
    public DataOutputStream dataOut;

    public ServerConnection(SocketServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
        try {
            //Get the input and output streams from socket
            outputStream = this.socket.getOutputStream();
            inputStream = this.socket.getInputStream();
            dataOut = new DataOutputStream(outputStream);
            dataIn = new DataInputStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Blocks the accepting thread until the client's first UTF string arrives (SocketClient
        // sends its device model) and discards it.
        try {
            //First Welcome Message
            dataIn.readUTF();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Started only after the greeting is consumed, so the loop never sees it.
        new Thread(new ServerReadLoop(this, server)).start();
    }
}
