/*
 * Background task that polls the checker until the hotspot reports on. It then switches to the UI
 * thread and sends the connection info through UiUpdateTask.
 */
package app.discovery;

import app.hotspot.WifiApStateChecker;

import com.torteren.clone.copy.old.phone.data.app.activities.QRGenerator;

public class WaitForConnectionTask implements Runnable {
    public final QRGenerator generator;
    public final WifiApStateChecker connectionCheck;

    public WaitForConnectionTask(QRGenerator generator, WifiApStateChecker connectionCheck) {
        this.generator = generator;
        this.connectionCheck = connectionCheck;
    }

    @Override
    public void run() {
        // Wait until the hotspot is on
        while (true) {
            // The loop has no pause and no exit other than the hotspot coming on.
            if (connectionCheck.isHotspotOn()) break;
        }
        generator.runOnUiThread(new UiUpdateTask(this));
    }
}
