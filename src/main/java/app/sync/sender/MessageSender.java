package app.sync.sender;

import android.util.Log;

import app.listeners.ConnectionCallback;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class MessageSender {
    public static MessageSender instance;
    public ArrayList<ClientConnection> connections;
    public ServerSocket serverSocket;
    public java.lang.Thread thread;
    public AtomicBoolean running;

    public String tag = "MessageSender";

    public List<ConnectionCallback> observers = new ArrayList<>();

    public static MessageSender getInstance() {
        if (instance == null) {
            instance = new MessageSender();
        }
        return instance;
    }

    public MessageSender() {
        new ReentrantLock();
        try {
            serverSocket = new ServerSocket(1603);
        } catch (IOException e) {
            Log.e(tag, e.toString());
        }
        connections = new ArrayList<>();
        Executors.newSingleThreadExecutor();
        running = new AtomicBoolean(true);
        thread = new java.lang.Thread(new ServerTask(this));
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
        instance = null;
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
        super.finalize();
        this.stop();
    }

    public synchronized void sendContacts(long lastTimeStamp, int Size) {
        java.lang.Thread thread1 = new java.lang.Thread(new ContactsSyncTask(this, lastTimeStamp, Size));
        thread1.start();
    }

    public synchronized void sendVideos(long lastTimeStamp, int Size) {
        java.lang.Thread thread1 = new java.lang.Thread(new VideosSyncTask(this, lastTimeStamp, Size));
        thread1.start();
    }

    public synchronized void sendImages(long lastTimeStamp, int Size) {
        java.lang.Thread thread1 = new java.lang.Thread(new ImagesSyncTask(this, lastTimeStamp, Size));
        thread1.start();
    }

    public synchronized void sendAudios(long lastTimeStamp, int Size) {
        java.lang.Thread thread1 = new java.lang.Thread(new AudiosSyncTask(this, lastTimeStamp, Size));
        thread1.start();
    }

    public synchronized void sendApps(long lastTimeStamp, int Size) {
        java.lang.Thread thread1 = new java.lang.Thread(new AppsSyncTask(this, lastTimeStamp, Size));
        thread1.start();
    }

    public synchronized void sendNotes(long lastTimeStamp, int Size) {
        java.lang.Thread thread1 = new java.lang.Thread(new NotesSyncTask(this, lastTimeStamp, Size));
        thread1.start();
    }

    public synchronized void sendFiles(long lastTimeStamp, int Size) {
        java.lang.Thread thread1 = new java.lang.Thread(new FilesSyncTask(this, lastTimeStamp, Size));
        thread1.start();
    }

    public synchronized void sendCalls(long lastTimeStamp, int Size) {
        java.lang.Thread thread1 = new java.lang.Thread(new CallsSyncTask(this, lastTimeStamp, Size));
        thread1.start();
    }

    public synchronized void sendMessages(long lastTimeStamp, int Size) {
        java.lang.Thread thread1 = new java.lang.Thread(new MessagesSyncTask(this, lastTimeStamp, Size));
        thread1.start();
    }

    public void startAcceptLoop() {
        java.lang.Thread thread1 = new java.lang.Thread(new AcceptLoopTask(this));
        thread1.start();
    }
}
