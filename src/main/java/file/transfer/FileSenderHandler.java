/*
 * Serves one receiver connection: it waits for the receiver's boolean request, then sends the
 * header the receiver expects and the raw bytes of each selected file, back to back. Progress,
 * file names and per-file completion are posted to the main thread through the sender's activity.
 * The selection is read when run starts, so later changes do not affect this transfer. The streams
 * and the socket are closed at the end whatever happened.
 */
package file.transfer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

import app.model.FileEntry;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.List;

public class FileSenderHandler implements Runnable
{

    public final FileSender server;
    public Socket socket = null;
    public DataInputStream input = null;
    public DataOutputStream output = null;
    public FileInputStream fileInput = null;
    public BufferedOutputStream bufferedOutput;
    public int started;

    /**
     * Runs on the accepting thread. If the streams cannot be opened, input and output stay null
     * and run fails at its first read.
     */
    public FileSenderHandler(FileSender server, Socket socket, String name)
    {
        this.server = server;
        started = 0;
        this.socket = socket;
        try
        {
            // Sets up the input and output stream. 
            this.input = new DataInputStream(this.socket.getInputStream());
            this.output = new DataOutputStream(this.socket.getOutputStream());
        }
        catch (IOException e)
        {
            Log.e("FILE_SENDER_HANDLER", e.getMessage() + "\n" + e.getStackTrace());

        }
    }

    @Override
    public void run()
    {
        List<FileEntry> list = server.filterSelected(SelectionActivity.selectedItems);
        try
        {
            // Anything but true from the receiver skips sending; the connection is still closed
            // below.
            boolean isOk = input.readBoolean();
            if (isOk)
            {
                // The header order mirrors FileReceiver.run: the count, each path with its
                // category, then every length in a second pass.
                output.writeInt(list.size());
                for (FileEntry item : list)
                {
                    String path = item.path;
                    Log.d(server.tag, "path is   ======= " + path);
                    output.writeUTF(path);
                    output.writeUTF(item.category);
                }
                for (FileEntry item : list)
                {
                    String path = item.path;
                    // The receiver splits the byte stream by these lengths, so each file must
                    // still hold exactly this many bytes when its body is sent below. File.length
                    // gives 0 for a missing file.
                    long length = new File(path).length();
                    Log.d(server.tag, "length is   ======= " + length);
                    output.writeLong(length);
                }

                // Running byte total across all files of this connection, reported after every
                // chunk. Two full 1 MiB reads and then a 0.5 MiB read give reports of 1, 2 and 2.5
                // MiB.
                long progressCounter = 0;
                for (FileEntry item : list)
                {
                    String files = item.path;
                    File source = new File(files);
                    new Handler(Looper.getMainLooper()).post(new SendNameTask(this, source));

                    // A file that cannot be opened throws here, which ends the whole transfer at
                    // the outer catch.
                    fileInput = new FileInputStream(source);
                    bufferedOutput = new BufferedOutputStream(output);
                    if (started == 0)
                    {
                        started++;
                    }
                    byte[] buf = new byte[1024 * 1024];
                    long totalRead = 0;
                    int readed = 0;
                    long range = 1024 * 1024;
                    int copied = 0;
                    while ((readed = fileInput.read(buf, 0, (int) range)) != -1)
                    {
                        String operations = Integer.toString(++copied);
                        Log.d("FILE_SENDER_PROG", operations);
                        totalRead += readed;
                        // Bytes go straight to the data stream with no separators; the receiver
                        // relies only on the lengths sent earlier.
                        output.write(buf, 0, readed);

                        progressCounter += readed;
                        final long finalProgressCounter = progressCounter;
                        new Handler(Looper.getMainLooper()).post(new SendProgressTask(this, finalProgressCounter));

                        Thread.sleep(0, 1);
                    }
                    String category = item.category;
                    final long finalProgressCounter = progressCounter;
                    // Posted once per file, with the total so far and the file's category.
                    new Handler(Looper.getMainLooper()).post(new SendFinishTask(this, finalProgressCounter, category));

                    bufferedOutput.flush();
                    try
                    {
                        if (fileInput != null)
                        {
                            fileInput.close();
                        }
                    }
                    catch (IOException e)
                    {
                        Log.e("FILE_SENDER_HANDLER", e.toString());
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure, including a closed connection, stops the remaining files and falls
            // through to cleanup.
            Log.e("FILE_SENDER_HANDLER", e.toString());
        }
        // Try to close all parts of the transfer
        try
        {
            // Each close has its own try, so one failure does not keep the others from running.
            input.close();
        }
        catch (IOException e)
        {
            Log.e("FILE_SENDER_HANDLER", e.toString());
        }

        try
        {
            output.close();
        }
        catch (IOException e)
        {
            Log.e("FILE_SENDER_HANDLER", e.toString());
        }

        try
        {
            if (fileInput != null)
            {
                fileInput.close();
            }
        }
        catch (IOException e)
        {
            Log.e("FILE_SENDER_HANDLER", e.toString());
        }

        try
        {
            socket.close();
        }
        catch (IOException e)
        {
            Log.e("FILE_SENDER_HANDLER", e.toString());
        }
    }

}
