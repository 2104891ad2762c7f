/*
 * Builds the QR bitmap for content off the main thread. It then posts PreOreoQrImageUpdater to the
 * main looper, because views may only be touched on that thread.
 */
package app.discovery;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.WriterException;

import com.torteren.clone.copy.old.phone.data.app.activities.QRGenerator;

public class PreOreoQrGenerateTask implements Runnable {
    public final QRGenerator generator;
    public final String content;

    public PreOreoQrGenerateTask(QRGenerator generator, String content) {
        this.generator = generator;
        this.content = content;
    }

    @Override
    public void run() {
        try {
            generator.qrBitmap = generator.generateQrBitmap(generator, content);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // Posted even when encoding fails; in that case qrBitmap keeps whatever it held before.
        new Handler(Looper.getMainLooper()).post(new PreOreoQrImageUpdater(this));
    }
}
