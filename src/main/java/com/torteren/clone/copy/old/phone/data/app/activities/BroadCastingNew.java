package com.torteren.clone.copy.old.phone.data.app.activities;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.discovery.BluetoothActivity;
import app.discovery.BroadcastAddressCallback;
import app.discovery.BroadcastWifiReadyCallback;
import app.hotspot.HotspotCreator;
import app.hotspot.TransferLabels;

import com.torteren.clone.copy.old.phone.data.app.R;

import java.util.UUID;

/**
 * Activity for the broadcasting side
 * */
public class BroadCastingNew extends BluetoothActivity
{
    public TextView deviceNameView;
    public HotspotCreator wifiHelper;
    public WifiConfiguration wifiConfig;
    public String wifiPassword;
    public String wifiSsid;
    public BroadcastWifiReadyCallback wifiReadyCallback;
    public BroadcastAddressCallback addressCallback;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The layout must be set before initBluetooth and findViewById run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcasting_device);

        //for screen not to turn off:
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initBluetooth();
        deviceNameView = findViewById(R.id.device_name);
        deviceNameView.setText(TransferLabels.model);

        //HOTSPOT
        Context context = getApplicationContext();
        // The hotspot helper is a process-wide singleton that is created lazily with the
        // application context, so it does not hold this activity.
        if (HotspotCreator.instance == null)
            HotspotCreator.instance = new HotspotCreator(context);
        wifiHelper = HotspotCreator.instance;

        // Listeners are added on every create and removed again in onDestroy.
        wifiReadyCallback = new BroadcastWifiReadyCallback(this);
        addressCallback = new BroadcastAddressCallback(this);
        wifiHelper.listeners.add(wifiReadyCallback);
        wifiHelper.clients.add(addressCallback);

        // Android O and later start the hotspot through the helper. Older releases build and
        // enable the access point configuration by hand.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            try
            {
                wifiHelper.startHotspot(getApplicationContext());
            } catch (Exception e2) {e2.printStackTrace();}
        }
        else
        {
            // A new random passphrase on every start; the old phone gets it over Nearby.
            wifiPassword = UUID.randomUUID().toString().replace("-", "");
            wifiSsid = "PhoneCloner";

            // Older devices: register the access point configuration and enable it directly
            wifiHelper.hotspotConfig = wifiHelper.getHotspotConfig();
            WifiConfiguration configuration = new WifiConfiguration();
            // SSIDs are quoted in WifiConfiguration.
            configuration.SSID = "\"" + wifiSsid + "\"";
            configuration.preSharedKey = wifiPassword;
            // Bit 4 of allowedKeyManagement selects WPA2_PSK, so joining needs the passphrase.
            configuration.allowedKeyManagement.set(4);
            wifiHelper.wifiManager.addNetwork(configuration);
            wifiHelper.wifiManager.saveConfiguration();
            // Listeners are notified only if enabling actually succeeded.
            if (wifiHelper.setApEnabled(configuration, true))
            {
                wifiHelper.runInBackground();
                wifiHelper.notifyListeners();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_qr, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.qr_code)
        {
            Toast.makeText(this, "qr",Toast.LENGTH_SHORT).show();
            // The QR screen opens only while the hotspot is up. Otherwise the click only shows the
            // toast.
            if (wifiHelper.isHotspotEnabled())
            {
                // START QR CODE GENERATOR
                Intent intent = new Intent(this, QRGenerator.class);
                startActivity(intent);
            }
            return true;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onDestroy()
    {
        try
        {
            // The callbacks are removed and the hotspot is stopped on destroy. Failures are printed
            // so that teardown still reaches super.onDestroy.
            wifiHelper.listeners.remove(wifiReadyCallback);
            wifiHelper.clients.remove(addressCallback);
            wifiHelper.stopHotspot();
        } catch (Exception e1){e1.printStackTrace();}
        super.onDestroy();
    }

}
