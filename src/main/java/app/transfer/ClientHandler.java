/*
 * run blocks on socket reads and writes, and it touches the UI only by posting tasks to the main
 * looper. The file list is copied from the activity before the client's request is read, so later
 * ticks do not change this send.
 */
package app.transfer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.model.FileEntry;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves one client of the FileServer, like file.transfer.FileSenderHandler: once the client
 * writes true, it sends the server screen's checked tracks as a count, a path and label per track,
 * each length, then the bodies back to back, and closes the connection.
 */
public class ClientHandler implements Runnable {
    public final FileServer server;
    public Socket socket;
    public DataInputStream input;
    public DataOutputStream output;
    public String data;

    public ClientHandler(FileServer server, Socket socket, String data) {
        this.server = server;
        this.socket = socket;
        this.data = data;
        try {
            this.input = new DataInputStream(socket.getInputStream());
            this.output = new DataOutputStream(socket.getOutputStream());
        } catch (IOException e) {
            Log.e(server.logTag, e.toString());
        }
    }

    @Override
    public void run() {
        List<FileEntry> list = new ArrayList<>();
        // Precondition: checkedItems must answer for every index of tracks, and track i is sent
        // only when checkedItems.get(i) is true.
        for (int i = 0; i < server.activity.tracks.size(); i++) {
            if (server.activity.checkedItems.get(i)) {
                list.add(server.activity.tracks.get(i));
            }
        }
        try {
            // If the client sends false, nothing is written, and the socket is still closed below.
            if (input.readBoolean()) {
                output.writeInt(list.size());
                for (FileEntry item : list) {
                    output.writeUTF(item.path);
                    output.writeUTF(item.category);
                }
                // Every length is read and sent before any body, so the receiver can split the
                // bytes that follow by these counts, in list order.
                for (FileEntry item : list) {
                    output.writeLong(new File(item.path).length());
                }
                // One 8192-byte buffer is reused for all files. Each write sends exactly the
                // number of bytes the last read returned.
                byte[] buf = new byte[8192];
                for (FileEntry item : list) {
                    // The posts are asynchronous, so UiThreadTask and IdleTask may run on the main
                    // thread after this file's bytes have already gone out.
                    new Handler(Looper.getMainLooper()).post(new UiThreadTask(this));
                    FileInputStream fileInput = new FileInputStream(item.path);
                    int read;
                    while ((read = fileInput.read(buf)) != -1) {
                        output.write(buf, 0, read);
                    }
                    fileInput.close();
                    new Handler(Looper.getMainLooper()).post(new IdleTask(this));
                }
                // The stream is flushed once after all bodies, before the socket is closed.
                output.flush();
            }
        } catch (IOException e) {
            Log.e(server.logTag, e.toString());
        }
        // The socket is closed on every path, including after an IOException or a false request.
        try {
            socket.close();
        } catch (IOException e) {
            Log.e(server.logTag, e.toString());
        }
    }
}
