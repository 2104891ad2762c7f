package app.sync.sender;

import android.util.Log;

import app.hotspot.TransferEvent;

import java.io.IOException;

public class BroadcastApplicationsCount implements Runnable{
    public final MessageSender server;
    public final long amount;
    public final int extra;

    public BroadcastApplicationsCount(MessageSender server,long amount,int extra){
        this.server = server;
        this.amount = amount;
        this.extra = extra;
    }
    /**
     * Spins until a client name is known or the server stops, then writes one record
     * (NumberOfApplications ordinal, long value, int extra) to each connection.
     */
    @Override
    public void run() {
        while(server.getClientName() == null && server.running.get());
        for(ClientConnection conn:server.connections){
            long value = amount;
            int code = extra;

            // Half-open connections are closed and skipped here. A write failure below closes
            // its connection at once.
            if (conn.socket == null || conn.output == null) {
                conn.close();
                continue;
            }
            conn.writeLock.lock();
            try {
                // Write the Message contents
                conn.output.writeInt(TransferEvent.NumberOfApplications.ordinal());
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
