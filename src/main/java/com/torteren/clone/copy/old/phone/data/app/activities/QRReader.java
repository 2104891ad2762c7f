package com.torteren.clone.copy.old.phone.data.app.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import b.b.a.s;
import b.k.a.j;
import b.k.a.k;

import c.d.d.e.a.a_2;
import app.hotspot.WifiConnector;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.torteren.clone.copy.old.phone.data.app.R;

import java.io.Serializable;
import java.util.Map;

public class QRReader extends s {

    public String ssid = null, password = null;

    public WifiConnector apHelper;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String result;
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Reads the scanned text from the result; a cancelled scan gives null and is ignored.
            result = a_2.a(resultCode, data).a;
            if (result != null) {
                // The payload is "ssid,password"; fewer than two parts throws
                // ArrayIndexOutOfBoundsException, which the catch below only logs, and a comma
                // inside the SSID shifts the fields.
                String[] wifiParts = result.split(",");
                ssid = wifiParts[0];
                password = wifiParts[1];
                Intent wifiIntent = new Intent(QRReader.this, WifiActivity.class);
                wifiIntent.putExtra("s", ssid);
                wifiIntent.putExtra("p", password);
                startActivity(wifiIntent);

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        try {
            apHelper.disconnect();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.onBackPressed();
    }

public int resumeCount=0;
    @Override
    public void onResume() {
        // The first resume is the initial launch; the second comes back from the scanner, so the
        // activity closes once the scan result has been handled.
        if(resumeCount==1) {

            finish();
        }
        resumeCount++;
        super.onResume();
    }

    @Override
    public void onPostResume() {

        super.onPostResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_reader);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        a_2 scanIntegrator = new a_2(QRReader.this);
        scanIntegrator.a("SCAN_ORIENTATION_LOCKED", true);
        scanIntegrator.a("BEEP_ENABLED", false);
        // A portrait capture activity is set, so the null check below keeps it and falls back to
        // CaptureActivity only when none is set.
        scanIntegrator.f = CaptureActivityPotrait.class;

        // launch the scanner activity with the configured extras
        Activity activity = scanIntegrator.a;
        if (scanIntegrator.f == null) {
            scanIntegrator.f = CaptureActivity.class;
        }
        Class<?> captureActivity = scanIntegrator.f;
        Intent scanIntent = new Intent(activity, captureActivity);
        scanIntent.setAction("com.google.zxing.client.android.SCAN");
        // Restricts the scanner to the listed formats as one comma-separated extra; with no list,
        // all formats are allowed.
        if (scanIntegrator.e != null) {
            StringBuilder formats = new StringBuilder();
            for (String format : scanIntegrator.e) {
                if (formats.length() > 0) {
                    formats.append(',');
                }
                formats.append(format);
            }
            scanIntent.putExtra("SCAN_FORMATS", formats.toString());
        }
        scanIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        scanIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // Copies each configured option into the intent using the matching typed extra; Bundles
        // are passed as they are and any other type is sent as its toString() text.
        for (Map.Entry<String, Object> entry : scanIntegrator.d.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            Serializable serializable;
            if (value instanceof Integer) {
                serializable = (Integer) value;
            } else if (value instanceof Long) {
                serializable = (Long) value;
            } else if (value instanceof Boolean) {
                serializable = (Boolean) value;
            } else if (value instanceof Double) {
                serializable = (Double) value;
            } else if (value instanceof Float) {
                serializable = (Float) value;
            } else if (value instanceof Bundle) {
                scanIntent.putExtra(key, (Bundle) value);
                continue;
            } else {
                scanIntent.putExtra(key, value.toString());
                continue;
            }
            scanIntent.putExtra(key, serializable);
        }
        int requestCode = scanIntegrator.g;
        Fragment fragment = scanIntegrator.b;
        // The result goes back through whichever host started the scan: platform fragment, support
        // fragment, or this activity. A support fragment that is not attached throws
        // IllegalStateException.
        if (fragment != null) {
            fragment.startActivityForResult(scanIntent, requestCode);
        } else {
            j supportFragment = scanIntegrator.c;
            if (supportFragment != null) {
                k host = supportFragment.t;
                if (host == null) {
                    throw new IllegalStateException("Fragment " + supportFragment + " not attached to Activity");
                }
                host.a(supportFragment, scanIntent, requestCode, null);
            } else {
                scanIntegrator.a.startActivityForResult(scanIntent, requestCode);
            }
        }
        // apHelper is only assigned after the scanner is launched; onBackPressed and onDestroy
        // catch the exception if it is still null.
        apHelper = WifiConnector.getInstance(getApplicationContext());

    }

    @Override
    public void onDestroy() {
        try {
            apHelper.disconnect();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }
}
