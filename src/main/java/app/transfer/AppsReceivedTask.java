/*
 * A main-thread callback that the receiver posts when an application file starts arriving; its run
 * has no statements.
 */
package app.transfer;

public class AppsReceivedTask implements Runnable {
    public AppsReceivedTask(FileReceiver mFileRecv) {
    }

    public void run() {
    }
}
