package app.network.socket;

import app.hotspot.TransferLabels;

import com.torteren.clone.copy.old.phone.data.app.activities.ClientActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Client side of the transfer link: one background thread connects, sends the device model, then
 * reads messages until the connection fails or ends.
 */
public class SocketClient implements Runnable {
    public Socket socket;
    public InputStream inputStream;
    public OutputStream outputStream;
    public DataInputStream dataIn;
    public DataOutputStream dataOut;
    public ClientActivity activity;
    public InetAddress address;
    public int port;
    public Thread thread;

    public SocketClient(ClientActivity activity, InetAddress address, int port) {
        this.activity = activity;
        this.address = address;
        this.port = port;
        // The connection starts as soon as the object is built, so fields like dataOut stay null
        // until run reaches them.
        thread = new Thread(this);
        thread.start();
    }

    public void sendMessage(String message) {
        // Each send gets a new thread, so two quick sends are not guaranteed to reach the socket
        // in call order.
        Thread thread = new Thread(new ClientWriteTask(this, message));
        thread.start();
    }


    @Override
    public void run() {
        // Create socket connection
        try {
            // If this fails, the thread ends here; socket and dataOut stay null.
            socket = new Socket(address, port);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            dataIn = new DataInputStream(inputStream);
            dataOut = new DataOutputStream(outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            //Write Initialization Message
            dataOut.writeUTF(TransferLabels.model);
            //Read Messages from Server
            while (true) {
                final String message = dataIn.readUTF();
                // Each message is handed over to the UI thread because showMessage touches the
                // activity.
                activity.runOnUiThread(new ClientMessageTask(SocketClient.this, message));
            }
        } catch (IOException e) {
            e.printStackTrace();
            //Keep reading after a failed read, until a read fails again (closed or ended socket)
            while (true) {
                try {
                    final String message = dataIn.readUTF();
                    activity.runOnUiThread(new ClientMessageTask(SocketClient.this, message));
                } catch (IOException e1) {
                    e1.printStackTrace();
                    return;
                }
            }
        }
    }
}
