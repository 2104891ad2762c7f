package app.sync.sender;

import android.util.Log;

import app.listeners.ConnectionCallback;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Server on TCP port 1603 that keeps the connected clients and sends each category's size and
 * count to all of them, each send on a new thread.
 */
public class MessageSender {
    public static MessageSender instance;
    // Written by the accept thread while the broadcast threads read it and drop dead connections
    public List<ClientConnection> connections;
    public ServerSocket serverSocket;
    public Thread thread;
    public AtomicBoolean running;

    public String tag = "MessageSender";

    public List<ConnectionCallback> observers = new ArrayList<>();

    /**
     * Created on first use; stop() clears instance, so the next call starts a new server.
     */
    public static MessageSender getInstance() {
        if (instance == null) {
            instance = new MessageSender();
        }
        return instance;
    }

    public MessageSender() {
        try {
            // Bound after it is made, so a port in use leaves an unbound socket: its accept fails
            // and ends the accept loop, and stop() still closes it
            serverSocket = new ServerSocket();
            serverSocket.bind(new InetSocketAddress(1603));
        } catch (IOException e) {
            Log.e(tag, e.toString());
        }
        // Both are set before the accept thread starts, so it never sees them null.
        connections = new CopyOnWriteArrayList<>();
        running = new AtomicBoolean(true);
        thread = new Thread(new AcceptLoop(this));
        thread.start();
    }

    public void stop() {
        // Iterate over a copy, close() removes the connection from the list
        for (ClientConnection clientConnection : new ArrayList<>(connections)) {
            clientConnection.close();
        }
        try {
            serverSocket.close();
        } catch (IOException e) {
            Log.e(tag, e.toString());
        }
        // A stopped server that is finalized later leaves the running one in place
        if (instance == this) {
            instance = null;
        }
    }

    // Name of the last connected client, or null if there is none
    public String getClientName() {
        String tmp = null;
        for (ClientConnection clientConnection : connections) {
            tmp = clientConnection.clientName;
        }
        return tmp;
    }

    @Override
    public void finalize() throws Throwable {
        // Collecting a server that was never stopped still closes its connections and releases the
        // port.
        super.finalize();
        this.stop();
    }

    /**
     * Each send gets its own thread because the task may spin until a client name arrives;
     * synchronized only covers the thread start.
     */
    public synchronized void sendMessages(long size, int count) {
        Thread thread1 = new Thread(new BroadcastMessagesCount(this, size, count));
        thread1.start();
    }

    public synchronized void sendCalendarEvents(long size, int count) {
        Thread thread1 = new Thread(new BroadcastCalendarEventsCount(this, size, count));
        thread1.start();
    }

    public synchronized void sendImages(long size, int count) {
        Thread thread1 = new Thread(new ImagesSyncTask(this, size, count));
        thread1.start();
    }

    public synchronized void sendAudios(long size, int count) {
        Thread thread1 = new Thread(new AudiosSyncTask(this, size, count));
        thread1.start();
    }

    public synchronized void sendCallLogs(long size, int count) {
        Thread thread1 = new Thread(new BroadcastCallLogsCount(this, size, count));
        thread1.start();
    }

    public synchronized void sendApplications(long size, int count) {
        Thread thread1 = new Thread(new BroadcastApplicationsCount(this, size, count));
        thread1.start();
    }

    public synchronized void sendVideos(long size, int count) {
        Thread thread1 = new Thread(new BroadcastVideosSize(this, size, count));
        thread1.start();
    }

    public synchronized void sendContacts(long size, int count) {
        Thread thread1 = new Thread(new BroadcastContactsCount(this, size, count));
        thread1.start();
    }

    public synchronized void sendDocuments(long size, int count) {
        Thread thread1 = new Thread(new BroadcastDocumentsCount(this, size, count));
        thread1.start();
    }

    // The selection screen's name for each category's totals, paired with the send method its data set uses
    public void updateContacts(long size, int count) {
        sendContacts(size, count);
    }

    public void updateCalendar(long size, int count) {
        sendCalendarEvents(size, count);
    }

    public void updateVideos(long size, int count) {
        sendVideos(size, count);
    }

    public void updateAudio(long size, int count) {
        sendAudios(size, count);
    }

    public void updatePictures(long size, int count) {
        sendImages(size, count);
    }

    public void updateDocuments(long size, int count) {
        sendDocuments(size, count);
    }

    public void updateApplications(long size, int count) {
        sendApplications(size, count);
    }

    public void updateMessages(long size, int count) {
        sendMessages(size, count);
    }

    public void updateCallLogs(long size, int count) {
        sendCallLogs(size, count);
    }

    /**
     * Runs InitialSelectionPusher for this server on a new thread, so the caller never waits.
     */
    public void sendSelectionTotals() {
        Thread thread1 = new Thread(new InitialSelectionPusher(this));
        thread1.start();
    }
}
