/*
 * A main-thread callback posted after each file's transfer loop; it keeps that file's label, and
 * run checks whether the label is one of the four record labels.
 */
package app.transfer;

import app.hotspot.TransferLabels;

public class FileReceivedTask implements Runnable {
    public final String label;

    public FileReceivedTask(FileReceiver fileRecv, String label) {
        this.label = label;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (label.equals(TransferLabels.contactsLabel) || label.equals(TransferLabels.messagesLabel) || label.equals(TransferLabels.callLogsLabel) || label.equals(TransferLabels.calendarLabel)) {
        }
    }
}
