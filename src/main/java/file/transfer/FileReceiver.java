/*
 * Client side of a file transfer: it connects to a sender, requests the selected files and writes
 * them to local storage, posting name, progress and completion tasks to the main thread. The
 * constructor starts a thread whose run method first reads a header: a count, then a path and
 * category for each file, then every length. It then reads the files' bytes back to back from the
 * same socket and splits them by those lengths. Where each file is written depends on its
 * category, and the UI tasks call through the activity field, which is set before the thread
 * starts.
 */
package file.transfer;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torteren.clone.copy.old.phone.data.app.activities.RecieverActivity;

import app.hotspot.CategoryLabels;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class FileReceiver implements Runnable
{
    public Thread thread;
    public DataInputStream input;
    public DataOutputStream output;
    public InetAddress address;
    public int port;
    public FileOutputStream fileOutput;
    public Socket socket;
    public RecieverActivity activity;
    /**
     * Number of files announced by the sender; it sizes the three header arrays in run.
     */
    public int fileCount;
    /**
     * Wraps the socket once for the whole body of the transfer; see the firstcreated step in run.
     */
    public BufferedInputStream bufferedInput;

    /* Constructor for creating a new receiver */
    public FileReceiver(Context context, String ip, int port)
    {
        try
        {
            // The context must be a RecieverActivity because the UI tasks call its methods; any
            // other type makes this cast throw ClassCastException, which is not caught here.
            this.activity = (RecieverActivity) context;
            this.address = InetAddress.getByName(ip);
            this.port = port;

            thread = new Thread(this);
            // The thread starts only when the address was resolved; on UnknownHostException
            // nothing runs and no connection is made.
            thread.start();
        }
        catch (UnknownHostException e)
        {
            Log.e("FILE_RECV", e.toString());
        }
    }

    /**
     * Accepts a file only when its canonical path lies strictly below the external storage root.
     * Canonical paths resolve ".." and symbolic links first. Say the root is /storage/emulated/0:
     * the appended separator keeps a sibling such as /storage/emulated/0x from matching, and the
     * root itself is rejected too. An IOException counts as outside.
     */
    private static boolean isInsideExternalStorage(File file)
    {
        try
        {
            String base = Environment.getExternalStorageDirectory().getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    @Override
    public void run()
    {
        try
        {
            // Connect to the server.
            socket = new Socket(address, port);
            // Reads the file list from the server.
            input = new DataInputStream(socket.getInputStream());
            // Outputs to the socket stream

            output = new DataOutputStream(socket.getOutputStream());
        }
        catch (IOException e)
        {
            // Without a connection there is nothing to read, so run ends here.
            e.printStackTrace();
            return;
        }
        try
        {
            // Acts as the request: the sender reads this boolean first and sends the list only
            // when it is true.
            output.writeBoolean(true);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        try
        {
            // If this read fails, fileCount keeps its earlier value, 0 on a fresh receiver, so the
            // loops below do nothing.
            fileCount = input.readInt();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        String filePaths[] = new String[fileCount];
        String filecat[] = new String[fileCount];
        Long fileLengths[] = new Long[fileCount];
        // The header order must match the sender exactly: all path and category pairs first, then
        // all lengths in a second pass. readUTF expects the two-byte length prefix written by
        // writeUTF.
        for (int i = 0; i < fileCount; i++)
        {
            try
            {
                filePaths[i] = input.readUTF();
                filecat[i] = input.readUTF();
                Log.d("File Reciever", "mame   ======= " + filePaths[i]);
            }
            catch (IOException e)
            {
                Log.e("File Reciever", "error mame   ======= " + filePaths[i]);
                e.printStackTrace();
                // A broken header leaves the byte stream unaligned, so the transfer is abandoned.
                return;
            }
        }

        for (int i = 0; i < fileCount; i++)
        {
            try
            {
                fileLengths[i] = input.readLong();
                Log.d("File Reciever", "length is   ======= " + fileLengths[i]);

            }
            catch (IOException e)
            {
                Log.e("File Reciever", " error length is   ======= " + fileLengths[i]);

                e.printStackTrace();
                return;
            }
        }

        // isAppCreated gates every later file: once a file's body yields no bytes, the loop skips
        // all remaining files. progressCounter sums the announced lengths of the files counted as
        // received so far.
        boolean isAppCreated = true;
        File dest;
        long progressCounter = 0;

        boolean firstcreated = false;
        for (int i = 0; i < fileCount; i++)
        {
            if (isAppCreated)
            {
                // Contacts, messages, call logs and calendar entries are stored flat in
                // MyCloneCSVs, and only their base name is kept.
                if (filecat[i].equals(CategoryLabels.contactsLabel) || filecat[i].equals(CategoryLabels.messagesLabel)
                        || filecat[i].equals(CategoryLabels.callLogsLabel) || filecat[i].equals(CategoryLabels.calendarLabel))
                {
                    // For "/data/x/contacts.csv", lastIndexOf finds the last slash and filename is
                    // "contacts.csv". A path without a slash gives -1 + 1 = 0 and keeps the whole
                    // string.
                    String filename = filePaths[i].substring(filePaths[i].lastIndexOf("/") + 1);
                    String cloneFolderName = "MyCloneCSVs";
                    File direct = new File(Environment.getExternalStorageDirectory() + File.separator + cloneFolderName);
                    if (!direct.exists())
                    {
                        // mkdir creates only this one level below the storage root.
                        direct.mkdir();
                    }

                    String newFile = direct.getPath() + File.separator + filename;

                    dest = new File(newFile);

                    try
                    {
                        dest.createNewFile();
                        // If creating the file fails, fileOutput stays null, because it was reset
                        // after the previous file, and this file's bytes are read and dropped.
                        fileOutput = new FileOutputStream(dest);
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }

                }
                else if (filecat[i].equals(CategoryLabels.applicationsLabel))
                {
                    // Every APK is named base.apk on current Android; the name of its folder, which
                    // holds the package name, keeps one app from overwriting another
                    File apk = new File(filePaths[i]);
                    // For "/data/app/com.example.app-1/base.apk" this gives
                    // "com.example.app-1-base.apk".
                    String filename = apk.getParentFile().getName() + "-" + apk.getName();
                    String cloneFolderName = "MyCloneApps";
                    File direct = new File(Environment.getExternalStorageDirectory() + File.separator + cloneFolderName);
                    if (!direct.exists())
                    {
                        direct.mkdir();
                    }

                    String newFile = direct.getPath() + File.separator + filename;
                    dest = new File(newFile);
                    try
                    {
                        dest.createNewFile();
                        fileOutput = new FileOutputStream(dest);
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    // Posted once per app file, before its bytes are read.
                    new Handler(Looper.getMainLooper()).post(new ReceiveNotifyTask(this));
                }
                else
                {
                    // Other categories keep the sender's own path. For
                    // "/storage/emulated/0/DCIM/a.jpg", filename is "a.jpg", path is "/a.jpg", and
                    // removing it leaves the folder "/storage/emulated/0/DCIM".
                    String filename = filePaths[i].substring(filePaths[i].lastIndexOf("/") + 1);

                    String path = filePaths[i].substring(filePaths[i].lastIndexOf("/"));

                    String newPath = filePaths[i].replace(path, "");
                    File direct = new File(newPath);

                    String newFile = direct.getPath() + File.separator + filename;
                    dest = new File(newFile);
                    // Writing is allowed only below external storage. A file outside it still has
                    // its bytes read, into no file, so the following files stay aligned in the
                    // stream.
                    if (isInsideExternalStorage(dest))
                    {
                        if (!direct.exists())
                        {
                            direct.mkdirs();
                        }
                        try
                        {
                            dest.createNewFile();
                            fileOutput = new FileOutputStream(dest);
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        Log.e("FILE_RECV", "Path outside external storage: " + newFile);
                        dest = null;
                        fileOutput = null;
                    }


                    // Unlike the CSV branch, the UI is told the category before the bytes arrive.
                    new Handler(Looper.getMainLooper()).post(new ReceiveNameTask(this, filecat[i]));
                }
                // The buffered stream wraps the socket once, after the header. DataInputStream
                // reads straight from the socket without reading ahead, so the first body byte is
                // still unread here. A new wrapper per file could lose bytes already buffered by
                // the first, hence the firstcreated flag.
                if (!firstcreated)
                {
                    try
                    {
                        bufferedInput = new BufferedInputStream(socket.getInputStream());
                        firstcreated = true;
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }

                // fileSize counts down the bytes of this file still owed by the sender.
                long fileSize = fileLengths[i];
                String category = filecat[i];
                long totalRead = 0;
                int counterForProgress = 0;


                byte[] buf = new byte[1024 * 1024];

                int read = 0;
                // Stays false if nothing of this file was read; the remaining files are then skipped.
                // A zero-length file has nothing to read and counts as received.
                isAppCreated = fileSize == 0;
                try
                {
                    // Each read asks for at most the bytes still owed, so the next file's bytes
                    // are never consumed here. For a 2.5 MiB file the requests are 1 MiB, 1 MiB,
                    // then 0.5 MiB; shorter reads only mean more rounds. The loop also ends on -1,
                    // when the sender's stream has ended.
                    while (fileSize > 0 && (read = bufferedInput.read(buf, 0, (int) Math.min(buf.length, fileSize))) != -1)
                    {

                        totalRead += read;
                        // Set before writing, so a failed write still lets the next files be received
                        isAppCreated = true;
                        if (fileOutput != null)
                        {
                            fileOutput.write(buf, 0, read);
                        }
                        fileSize -= read;
                        // Progress is reported once every eleven chunks
                        if (counterForProgress == 10)
                        {
                            // The value reported is the bytes of earlier files plus what this file
                            // has read so far. With full 1 MiB reads, the first report comes after
                            // the eleventh read, at 11 MiB.
                            final long finalProgressCounter = progressCounter + totalRead;
                            new Handler(Looper.getMainLooper()).post(new ReceiveProgressTask(this, finalProgressCounter));

                            counterForProgress = 0;
                        }
                        else
                        {
                            counterForProgress++;
                        }
                    }
                    // A file that produced no bytes is deleted. Otherwise its full announced
                    // length is added to the running total, even if the stream ended before all of
                    // it arrived.
                    if (!isAppCreated)
                    {
                        if (dest != null)
                            dest.delete();
                    }
                    else
                        progressCounter += fileLengths[i];
                    final long finalProgressCounter = progressCounter;
                    // Posted for every file that reaches this point, with the total so far.
                    // ReceiveFinishTask also uses the category to tell the activity about CSV
                    // data.
                    new Handler(Looper.getMainLooper()).post(new ReceiveFinishTask(this, finalProgressCounter, category));
                }
                catch (Exception e)
                {
                    // An I/O error skips the finish task for this file. isAppCreated keeps its
                    // last value, so the remaining files are tried only if some bytes of this one
                    // had arrived.
                    Log.e("FILE_RECV", e.toString());
                }
                finally
                {
                    // The stream is closed after every file, whether or not the file was received
                    // in full.
                    if (fileOutput != null)
                    {
                        try
                        {
                            fileOutput.close();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        // A file that cannot be opened next must not reuse the closed stream
                        fileOutput = null;
                    }
                }
            }
        }

    }
}
