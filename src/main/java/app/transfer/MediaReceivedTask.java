/*
 * Posted to the main looper when a media file starts arriving; run is empty.
 */
package app.transfer;

public class MediaReceivedTask implements Runnable {
    public MediaReceivedTask(FileReceiver mFileRecv) {
    }

    public void run() {
    }
}
