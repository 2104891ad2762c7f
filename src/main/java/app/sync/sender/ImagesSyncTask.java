package app.sync.sender;

import android.util.Log;

import app.hotspot.TransferEvent;

import java.io.IOException;

public class ImagesSyncTask implements Runnable {
    public final MessageSender sender;
    public final long timestamp;
    public final int count;

    public ImagesSyncTask(MessageSender sender, long timestamp, int count) {
        this.sender = sender;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public void run() {
        // Wait until a client has sent its name, or the server has stopped
        while (sender.getClientName() == null && sender.running.get()) {}
        for (ClientConnection clientConnection : sender.connections) {
            long lastTimeStamp = timestamp;
            int size = count;
            if (clientConnection.socket == null || clientConnection.output == null) {
                clientConnection.close();
                continue;
            }
            clientConnection.writeLock.lock();
            try {
                clientConnection.output.writeInt(TransferEvent.ImagesSize.ordinal());
                clientConnection.output.writeLong(lastTimeStamp);
                clientConnection.output.writeInt(size);
            } catch (IOException e) {
                Log.e("SYNC_SOCK", e.toString());
                clientConnection.close();
            }
            clientConnection.writeLock.unlock();
        }
    }
}
