/*
 * Shows a QR code that carries the Wi-Fi hotspot's SSID and passphrase. onCreate attaches two
 * callbacks to the shared HotspotCreator. On Android O and later it then reads the hotspot that is
 * already running. On older versions it starts a hotspot itself through reflection and waits for a
 * peer. The payload is the SSID and key joined by a comma, and it is handed to a QR task on a
 * background thread.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.wifi.WifiConfiguration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import app.discovery.QrReadyCallback;
import app.discovery.IpAddressCallback;
import app.discovery.WaitForConnectionTask;
import app.discovery.QrGenerateTask;
import app.discovery.PreOreoQrGenerateTask;
import app.hotspot.HotspotCreator;
import app.hotspot.WifiApStateChecker;

import com.torteren.clone.copy.old.phone.data.app.R;

import java.util.UUID;

public class QRGenerator extends AppCompatActivity {

    /**
     * Filled only on Android O and later, by sendConnectionInfo, from the running hotspot.
     */
    public WifiConfiguration apConfig;


    /**
     * Set by startHotspot. The pre-O branch of sendConnectionInfo reads them, so before
     * startHotspot runs they are null and the payload becomes the text "null,null".
     */
    public String ssid, password;


    public HotspotCreator hotspotHelper;

    public ProgressBar progressBar;
    public ImageView qrImageView;

    public Bitmap qrBitmap;

    public QrReadyCallback readyCallback;
    public IpAddressCallback addressCallback;


    /**
     * Encodes strQR as a QR matrix requested at 250 by 250 (0xFA is 250). It copies each module
     * into an int array in row-major order, at index j * width + m, using the two colour
     * resources. Content the writer rejects with IllegalArgumentException returns null, while
     * WriterException reaches the caller. The setPixels stride is the fixed 250, the requested
     * width.
     */
    public Bitmap generateQrBitmap(final Context context, String strQR) throws WriterException {

        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(strQR, BarcodeFormat.QR_CODE, 0xFA, 0xFA, null);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int j = 0; j < height; j++) {
            int k = j * width;
            for (int m = 0; m < width; m++) {
                pixels[(k + m)] = (result.get(m, j) ? context.getResources().getColor(R.color.QRCodeBlackColor) : context.getResources().getColor(R.color.QRCodeWhiteColor));
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, 250, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Pre-O path: turns Wi-Fi off, stops any running access point, then starts one with a fixed
     * SSID and a new random passphrase and waits for a peer on a background thread.
     */
    public void startHotspot() {
        ssid = "PhoneCloner";
        // A random UUID without its four hyphens gives a new 32-character hex passphrase on each
        // call.
        password = UUID.randomUUID().toString().replace("-", "");
        WifiApStateChecker wifiApManager = new WifiApStateChecker(getApplicationContext());

        wifiApManager.wifiManager.setWifiEnabled(false);
        // setWifiApEnabled is hidden, so it is called by reflection
        if (wifiApManager.isHotspotOn()) {
            // A running access point is first stopped by passing a null config and false. Failures
            // are only printed, and the start below is tried anyway.
            try {
                wifiApManager.wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class)
                        .invoke(wifiApManager.wifiManager, null, false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Log.e("ApManager", "WifiAp is turned off");
        }
        WifiConfiguration configuration = new WifiConfiguration();
        configuration.SSID = ssid;
        configuration.preSharedKey = password;
        configuration.allowedKeyManagement.set(4);
        configuration.allowedAuthAlgorithms.set(0);
        // The Boolean result of starting the access point is read and dropped, so the wait task
        // below starts whatever it was.
        try {
            ((Boolean) wifiApManager.wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class)
                    .invoke(wifiApManager.wifiManager, configuration, true)).booleanValue();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        new Thread(
                new WaitForConnectionTask(QRGenerator.this, wifiApManager)).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_generator);

        progressBar = findViewById(R.id.qr_waiting_progress);
        qrImageView = findViewById(R.id.qr_image);

     // HotspotCreator is shared through a static instance, created on first use with the
     // application context and reused afterwards; onDestroy removes this screen's callbacks.
     if (HotspotCreator.instance == null) {
            HotspotCreator.instance = new HotspotCreator(getApplicationContext());
        }
        hotspotHelper = HotspotCreator.instance;
        readyCallback = new QrReadyCallback(QRGenerator.this);
        addressCallback = new IpAddressCallback(QRGenerator.this);
        hotspotHelper.listeners.add(readyCallback);
        hotspotHelper.clients.add(addressCallback);


        // Only O and later send connection info from here. Older versions build their own hotspot
        // instead.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            sendConnectionInfo();
        } else {
            startHotspot();
        }


    }



    /**
     * Builds the "SSID,key" payload and starts the matching QR task on a new thread. On O and
     * later nothing is sent while the hotspot is off, though apConfig has already been refreshed.
     * Any exception is only printed, which leaves the screen without a QR.
     */
    public void sendConnectionInfo() {

        try {

            String w = "", p = "";
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                apConfig = hotspotHelper.getHotspotConfig();
                if (!hotspotHelper.isHotspotEnabled()) {

                    return;
                }
                w = apConfig.SSID;
                p = apConfig.preSharedKey;
                String wifiInfo = w + "," + p;


                new Thread(new QrGenerateTask(QRGenerator.this, wifiInfo)).start();


            } else {
                w = ssid;
                p = password;
                String wifiInfo = w + "," + p;
                new Thread(new PreOreoQrGenerateTask(QRGenerator.this, wifiInfo)).start();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // The HotspotCreator instance is static and outlives this activity, so the callbacks are
        // removed here. Left registered, they would keep referring to a destroyed screen.
        hotspotHelper.listeners.remove(readyCallback);
        hotspotHelper.clients.remove(addressCallback);
        super.onDestroy();
    }

}
