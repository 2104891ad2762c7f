/*
 * Connects by TCP to the given address on port 1603 from a thread that the constructor starts,
 * then reads records until a read fails. Each record's event is matched against TransferEvent
 * ordinals and turned into a Notify runnable. That runnable is posted to the main looper, where it
 * hands value and extra to the activity. Records follow the same int, long, int layout that the
 * Broadcast classes write. The static instance is cleared by close.
 */
package app.sync.sender;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.hotspot.DeviceInfo;
import app.hotspot.TransferEvent;

import com.torteren.clone.copy.old.phone.data.app.activities.RecieverActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public class SyncClient implements Runnable{
    public InetAddress address;
    public Thread thread;
    public AtomicBoolean running;
    public DataInputStream input;
    public Socket socket;
    public DataOutputStream output;
    public RecieverActivity activity;

    public static SyncClient instance;

    public SyncClient(RecieverActivity activity,InetAddress addr) {
        address = addr;
        running = new AtomicBoolean(true);
        this.activity = activity;
        // address, running and activity are all set before start, so the new thread sees them when
        // run begins.
        thread = new Thread(this);
        thread.start();

    }
    /**
     * Closing the socket makes a read blocked in run throw, which sets running false and ends the
     * loop. instance is cleared either way.
     */
    public void close(){
        try{
            socket.close();
        }
        catch(Exception ex){
            Log.e("SYNC_CLIENT",ex.toString());
        }
        instance = null;
    }

    @Override
    public void run() {
        try {
            // A failed connect logs and returns, so the thread ends before any record is read.
            socket = new Socket(this.address,1603);
        } catch (IOException e) {
            Log.e("SYNC_CLIENT",e.toString());
            return;
        }
        try {
            input = new DataInputStream(socket.getInputStream());
            output = new DataOutputStream(socket.getOutputStream());
            // The device name is sent as modified UTF-8 before any record is read.
            output.writeUTF(DeviceInfo.deviceName);
        } catch (IOException e) {
            Log.e("SYNC_CLIENT",e.toString());
        }

        final Semaphore lock = new Semaphore(1);
        while(running.get()){
            try {
                // Each record is 16 bytes: int event, long value, int extra. A stream closed
                // partway through a record throws EOFException, which is an IOException.
                int event = input.readInt();
                long value = input.readLong();
                int extra = input.readInt();
                // Events are matched by enum ordinal, so both ends must declare TransferEvent in
                // the same order. Records with unmatched ordinals are read and dropped.
                if(event == TransferEvent.StartReciever.ordinal()){
                    new Handler(Looper.getMainLooper()).post(new NotifyReceiverStarted(this));
                }
                else if(event == TransferEvent.NumberOfContacts.ordinal()){
                    new Handler(Looper.getMainLooper()).post(new NotifyContactsCount(this,value,extra));
                }
                else if(event == TransferEvent.NumberOfMessages.ordinal()){
                    new Handler(Looper.getMainLooper()).post(new NotifyMessagesCount(this,value,extra));
                }
                else if(event == TransferEvent.NumberOfCallLogs.ordinal()){
                    new Handler(Looper.getMainLooper()).post(new NotifyCallLogsCount(this,value,extra));
                }
                else if(event == TransferEvent.NumberOfCalenderEvents.ordinal()){
                    new Handler(Looper.getMainLooper()).post(new NotifyCalendarEventsCount(this,value,extra));
                }
                else if(event == TransferEvent.ImagesSize.ordinal()){
                    new Handler(Looper.getMainLooper()).post(new NotifyImagesSize(this,value,extra));
                }
                else if(event == TransferEvent.VideosSize.ordinal()){
                    new Handler(Looper.getMainLooper()).post(new NotifyVideosSize(this,value,extra));
                }
                else if(event == TransferEvent.AudiosSize.ordinal()){
                    new Handler(Looper.getMainLooper()).post(new NotifyAudiosSize(this,value,extra));
                }
                else if(event == TransferEvent.NumberOfDocuments.ordinal()){
                    new Handler(Looper.getMainLooper()).post(new NotifyDocumentsCount(this,value,extra));
                }
                else if(event == TransferEvent.NumberOfApplications.ordinal()){
                    new Handler(Looper.getMainLooper()).post(new NotifyApplicationsCount(this,value,extra));
                }
                else if(event == TransferEvent.TotalDataSize.ordinal()){
                    new Handler(Looper.getMainLooper()).post(new NotifyTotalDataSize(this,value));
                }
                else if(event == TransferEvent.SendingComplete.ordinal()){
                    // nothing to do when sending completes
                }
            } catch (IOException e) {
                running.set(false);
            }
        }
    }
    /**
     * Static accessor that the Notify runnables use to reach the activity from the main thread.
     */
    public static RecieverActivity getActivity(SyncClient client) {
        return client.activity;
    }
}
