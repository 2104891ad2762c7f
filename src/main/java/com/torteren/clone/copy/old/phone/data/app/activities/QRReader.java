package com.torteren.clone.copy.old.phone.data.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import app.hotspot.WifiConnector;

import com.torteren.clone.copy.old.phone.data.app.R;

public class QRReader extends AppCompatActivity {

    public String ssid = null, password = null;

    public WifiConnector apHelper;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String result;
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Reads the scanned text from the result; a cancelled scan gives null and is ignored.
            result = IntentIntegrator.parseActivityResult(resultCode, data).getContents();
            if (result != null) {
                // The payload is "ssid,password"; fewer than two parts throws
                // ArrayIndexOutOfBoundsException, which the catch below only logs; the password is
                // all after the first comma, so a comma in it is kept, one in the SSID shifts it.
                String[] wifiParts = result.split(",", 2);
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
        IntentIntegrator scanIntegrator = new IntentIntegrator(QRReader.this);
        scanIntegrator.addExtra("SCAN_ORIENTATION_LOCKED", true);
        scanIntegrator.addExtra("BEEP_ENABLED", false);
        // A portrait capture activity is set instead of the library's CaptureActivity.
        scanIntegrator.setCaptureActivity(CaptureActivityPotrait.class);

        // launch the scanner activity with the configured extras
        scanIntegrator.initiateScan();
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
