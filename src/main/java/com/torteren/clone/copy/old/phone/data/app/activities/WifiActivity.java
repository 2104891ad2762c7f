/*
 * Reads ssid and password from the "s" and "p" intent extras (null when absent), keeps the screen
 * on, registers a WifiConnectController with the shared WifiConnector and starts ConnectRunnable
 * on a new thread. The first onResume, which follows onCreate, is skipped; any later resume
 * finishes the screen, and onDestroy disconnects.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.discovery.ConnectRunnable;
import app.discovery.WifiConnectController;
import app.hotspot.WifiConnector;

import com.torteren.clone.copy.old.phone.data.app.R;

public class WifiActivity extends AppCompatActivity {

    public WifiConnector wifiHelper;
    public String ssid;
    public String password;
    /**
     * True until the first onResume; after that, coming back to this screen closes it.
     */
    public boolean skipFirstResume=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        wifiHelper = WifiConnector.getInstance(getApplicationContext());
        wifiHelper.callbacks.add(new WifiConnectController(WifiActivity.this));
        ssid = getIntent().getStringExtra("s");
        password = getIntent().getStringExtra("p");
       new Thread(new ConnectRunnable(this)).start();
    }
    @Override
    public void onDestroy() {
        wifiHelper.disconnect();
        super.onDestroy();
    }
    @Override
    public void onResume() {
        if(skipFirstResume)
        {
            skipFirstResume = false;
        }else{
            WifiActivity.this.finish();
        }
        super.onResume();
    }
}
