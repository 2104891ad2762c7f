/*
 * Sends the audio total, a byte size and an item count, to each client connection on a thread of
 * its own. Each message is an int event ordinal, a long size and an int count, 16 bytes in all. It
 * is written under the connection's writeLock so messages from other tasks do not interleave.
 */
package app.sync.sender;

import android.util.Log;

import java.io.IOException;

public class AudiosSyncTask implements Runnable {
    public final MessageSender sender;
    public final long size;
    public final int count;

    public AudiosSyncTask(MessageSender sender, long size, int count) {
        this.sender = sender;
        this.size = size;
        this.count = count;
    }

    @Override
    public void run() {
        // Wait until a client has sent its name, or the server has stopped
        while (sender.getClientName() == null && sender.running.get()) {}
        for (ClientConnection clientConnection : sender.connections) {
            // Connections whose setup failed are closed, which removes them from the list. The
            // list is copy-on-write, so the loop goes on over its snapshot.
            if (clientConnection.socket == null || clientConnection.output == null) {
                clientConnection.close();
                continue;
            }
            clientConnection.writeLock.lock();
            try {
                clientConnection.output.writeInt(app.hotspot.TransferEvent.AudiosSize.ordinal());
                clientConnection.output.writeLong(size);
                clientConnection.output.writeInt(count);
            } catch (IOException e) {
                Log.e("SYNC_SOCK", e.toString());
                clientConnection.close();
            }
            clientConnection.writeLock.unlock();
        }
    }
}
