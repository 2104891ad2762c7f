/*
 * Posted to the UI thread by WaitForConnectionTask once the hotspot is on; it calls the QR
 * screen's sendConnectionInfo.
 */
package app.discovery;

public class UiUpdateTask implements Runnable {
    public final WaitForConnectionTask owner;

    public UiUpdateTask(WaitForConnectionTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.generator.sendConnectionInfo();
    }
}
