package app.sync.sender;

import android.util.Log;

import app.hotspot.TransferEvent;

import java.io.IOException;

public class BroadcastMessagesCount implements Runnable {
    public final MessageSender server;
    public final long amount;
    public final int extra;

    public BroadcastMessagesCount(MessageSender server,long amount,int extra){
        this.server = server;
        this.amount = amount;
        this.extra = extra;
    }
    /**
     * Waits by spinning for a client name or the server's stop, then sends a NumberOfMessages
     * record (int ordinal, long value, int extra) to each connection.
     */
    @Override
    public void run() {
        while(server.getClientName() == null && server.running.get());
        for(ClientConnection conn:server.connections){
            long value = amount;
            int code = extra;

            // Connections without a socket or stream are closed and skipped. A failed write closes
            // its connection at once.
            if (conn.socket == null || conn.output == null) {
                conn.close();
                continue;
            }
            conn.writeLock.lock();
            try {
                // Write the Message contents
                conn.output.writeInt(TransferEvent.NumberOfMessages.ordinal());
                conn.output.writeLong(value);
                conn.output.writeInt(code);
            } catch (IOException ex) {
                Log.e("SYNC_SOCK",ex.toString());
                conn.close();
            }
            conn.writeLock.unlock();
        }
    }
}
