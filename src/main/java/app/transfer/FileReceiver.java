/*
 * Connects as a client to a sender, reads a file manifest, then streams each file's bytes to
 * external storage on a thread that the constructor starts. The exchange goes in a fixed order:
 * one boolean is written, then an int count is read, then a name and label pair for each entry,
 * then one long length for each kept entry, then the raw bodies back to back. The label picks the
 * folder: the four record labels go to MyCloneCSVs, the applications label to MyCloneApps and
 * every other label to MyCloneMedia. Progress is posted as small tasks to the main looper. The
 * streams and fileOut are fields shared by every pass of the file loop.
 */
package app.transfer;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torteren.clone.copy.old.phone.data.app.activities.ClientActivity;

import app.hotspot.TransferLabels;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class FileReceiver implements Runnable {

    public Socket socket;

    /**
     * An unbuffered reader for the count, names, labels and lengths. Bodies go through bufferedIn,
     * which is created only after all of these, so no header bytes get pulled into a buffer early.
     */
    public DataInputStream dataIn;

    public BufferedInputStream bufferedIn;

    public DataOutputStream dataOut;

    /**
     * Stream of the file being written; it is null between files and when opening failed.
     */
    public FileOutputStream fileOut;

    /**
     * Holds the peer's announced count at first, then the number of name and label pairs actually
     * read.
     */
    public int fileCount;

    public InetAddress address;

    public int port;

    public Thread thread;

    @Override // java.lang.Runnable
    public void run() {
        try {
            // If connecting fails, nothing can be received and the thread ends here.
            this.socket = new Socket(this.address, this.port);
            this.dataIn = new DataInputStream(this.socket.getInputStream());
            this.dataOut = new DataOutputStream(this.socket.getOutputStream());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            // Writes one true boolean before anything is read; a failed write is only logged and
            // reading goes on.
            this.dataOut.writeBoolean(true);
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        try {
            // If this read fails, fileCount keeps its default 0 and every loop below runs zero
            // times.
            this.fileCount = this.dataIn.readInt();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        // A negative count is treated as 0; for example, -3 runs no iterations.
        int count = Math.max(this.fileCount, 0);
        List<String> nameList = new ArrayList<>();
        List<String> labelList = new ArrayList<>();
        // A pair is added only after both strings are read, so a failure on the label drops the
        // name too and the two lists stay the same length.
        for (int i = 0; i < count; i++) {
            String entryName = null;
            try {
                entryName = this.dataIn.readUTF();
                String entryLabel = this.dataIn.readUTF();
                nameList.add(entryName);
                labelList.add(entryLabel);
                StringBuilder sb = new StringBuilder();
                sb.append("mame   ======= ");
                sb.append(entryName);
                Log.d("File Reciever", sb.toString());
            } catch (IOException e4) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("error mame   ======= ");
                sb2.append(entryName);
                Log.e("File Reciever", sb2.toString());
                e4.printStackTrace();
                break;
            }
        }
        // For example, 5 announced entries with a failure on the third give 2.
        this.fileCount = nameList.size();
        String[] names = nameList.toArray(new String[0]);
        String[] labelArr = labelList.toArray(new String[0]);
        // Lengths are read only for the entries kept. A failed read ends the thread, as no body can
        // follow.
        Long[] lengths = new Long[this.fileCount];
        for (int i = 0; i < this.fileCount; i++) {
            try {
                lengths[i] = this.dataIn.readLong();
                StringBuilder sb3 = new StringBuilder();
                sb3.append("length is   ======= ");
                sb3.append(lengths[i]);
                Log.d("File Reciever", sb3.toString());
            } catch (IOException e5) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append(" error length is   ======= ");
                sb4.append(lengths[i]);
                Log.e("File Reciever", sb4.toString());
                e5.printStackTrace();
                return;
            }
        }
        File file;
        int buffersOpened = 0;
        // Becomes false once a file arrives without any data; the remaining files are then skipped.
        boolean received = true;
        // Files are handled in manifest order because bodies arrive back to back with no
        // separators; only each length tells where the next body starts.
        for (int i = 0; i < this.fileCount; i++) {
            if (received) {
                // The four record labels share one folder and post no start task, unlike
                // applications and media below.
                if (labelArr[i].equals(TransferLabels.contactsLabel) || labelArr[i].equals(TransferLabels.messagesLabel) || labelArr[i].equals(TransferLabels.callLogsLabel) || labelArr[i].equals(TransferLabels.calendarLabel)) {
                    // Keeps the text after the last slash, so "/sdcard/a/b.vcf" gives "b.vcf"; a
                    // name with no slash is used whole, since lastIndexOf gives -1.
                    String name = names[i].substring(names[i].lastIndexOf("/") + 1);
                    File file2 = new File(Environment.getExternalStorageDirectory() + File.separator + "MyCloneCSVs");
                    if (!file2.exists()) {
                        // mkdir makes only this last folder and its result is not checked; a
                        // failure shows up as an IOException from createNewFile below.
                        file2.mkdir();
                    }
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(file2.getPath());
                    sb5.append(File.separator);
                    sb5.append(name);
                    file = new File(sb5.toString());
                    try {
                        // createNewFile leaves an existing file in place, and FileOutputStream
                        // then truncates it, so an earlier file with the same name is overwritten.
                        file.createNewFile();
                        this.fileOut = new FileOutputStream(file);
                    } catch (IOException e6) {
                        // fileOut stays null, but the body is still read and dropped below, so the
                        // next file's bytes stay in step.
                        e6.printStackTrace();
                    }
                } else if (labelArr[i].equals(TransferLabels.applicationsLabel)) {
                    String name = names[i].substring(names[i].lastIndexOf("/") + 1);
                    File file3 = new File(Environment.getExternalStorageDirectory() + File.separator + "MyCloneApps");
                    if (!file3.exists()) {
                        file3.mkdir();
                    }
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append(file3.getPath());
                    sb6.append(File.separator);
                    sb6.append(name);
                    file = new File(sb6.toString());
                    try {
                        file.createNewFile();
                        this.fileOut = new FileOutputStream(file);
                    } catch (IOException e7) {
                        e7.printStackTrace();
                    }
                    // Posted as soon as the file is opened, before any of its bytes are read.
                    new Handler(Looper.getMainLooper()).post(new AppsReceivedTask(this));
                } else {
                    String name = names[i].substring(names[i].lastIndexOf("/") + 1);
                    File file4 = new File(Environment.getExternalStorageDirectory() + File.separator + "MyCloneMedia");
                    if (!file4.exists()) {
                        file4.mkdir();
                    }
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append(file4.getPath());
                    sb7.append(File.separator);
                    sb7.append(name);
                    file = new File(sb7.toString());
                    try {
                        file.createNewFile();
                        this.fileOut = new FileOutputStream(file);
                    } catch (IOException e8) {
                        e8.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).post(new MediaReceivedTask(this));
                }
                // One buffered stream is reused for every body; a new one per file could lose
                // bytes the previous one had already buffered.
                if (buffersOpened == 0) {
                    try {
                        this.bufferedIn = new BufferedInputStream(this.socket.getInputStream());
                        buffersOpened++;
                    } catch (IOException e9) {
                        e9.printStackTrace();
                    }
                }
                long remaining = lengths[i];
                String label = labelArr[i];
                // The buffer is at most 8192 bytes and no larger than the file: a length of 300
                // gives 300 bytes. A negative length gives an empty buffer and skips the loop, so
                // that file counts as not received.
                byte[] buffer = new byte[(int) Math.max(0L, Math.min(remaining, 8192L))];
                // A zero-length file has nothing to read and counts as received.
                received = remaining == 0L;
                try {
                    while (remaining > 0L) {
                        // Each read asks for no more than what remains of this file, so the next
                        // file's bytes are never taken here; 20000 bytes are read in chunks of at
                        // most 8192, 8192 and then 3616.
                        int read = this.bufferedIn.read(buffer, 0, (int) Math.min(buffer.length, remaining));
                        if (read == -1) {
                            // End of stream keeps a short file if any bytes came. The next file
                            // then gets no bytes, is deleted, and all files after it are skipped.
                            break;
                        }
                        received = true;
                        if (this.fileOut != null) {
                            this.fileOut.write(buffer, 0, read);
                        }
                        remaining -= read;
                    }
                    // A file that got no bytes is deleted, and received staying false skips every
                    // file after it.
                    if (!received) {
                        file.delete();
                    }
                    // Posted for each file handled, whether it was kept or deleted.
                    new Handler(Looper.getMainLooper()).post(new FileReceivedTask(this, label));
                } catch (Exception e10) {
                    // A read or write error skips the delete and the post. The stream is still
                    // closed below, and the loop goes on with received as last set.
                    Log.e("FILE_RECV", e10.toString());
                }
                // Cleared once closed, so a file that could not be opened has no stream.
                FileOutputStream fileOutputStream = this.fileOut;
                this.fileOut = null;
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e12) {
                        e12.printStackTrace();
                    }
                }
            }
        }
    }

    public FileReceiver(Context context, InetAddress inetAddress, int port) {
        // The context must be a ClientActivity, or the cast throws ClassCastException before any
        // connection is tried.
        ClientActivity activity = (ClientActivity) context;
        this.address = inetAddress;
        this.port = port;
        // The fields are set before start, so the new thread sees the address and port.
        this.thread = new Thread(this);
        this.thread.start();
    }
}
