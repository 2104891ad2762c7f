/*
 * Hotspot state listener that calls the QR screen's sendConnectionInfo on every reported state
 * change, without checking what the new state is.
 */
package app.discovery;

import app.model.HotspotStateListener;

import com.torteren.clone.copy.old.phone.data.app.activities.QRGenerator;

public class QrReadyCallback implements HotspotStateListener {
    public final QRGenerator generator;

    public QrReadyCallback(QRGenerator generator) {
        this.generator = generator;
    }

    @Override
    public void onStateChanged() {
        generator.sendConnectionInfo();
    }
}
