/*
 * Discovery screen. onCreate binds the views, then registers deviceListener with the connections
 * client's manager under the key "discovery". It submits a start-discovery task for this app's
 * package name, paired with a stop handler built from the same listener holder, and
 * DiscoveryStartedCallback receives the outcome. Found devices and connection events go to
 * listener objects that get this activity and share its public fields, such as the devices map.
 * onDestroy stops discovery, and the screen closes itself on any resume after the first.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.collection.SimpleArrayMap;

import c.d.b.a.d.a.a.l;
import nearby.connection.internal.ConnectionsClient;
import nearby.connection.internal.StartDiscoveryTask;
import nearby.connection.internal.StopDiscoveryHandler;
import c.d.b.a.i.a.c_2;
import c.d.b.a.i.a.f;
import c.d.b.a.i.a.h;
import c.d.b.a.i.a.m;
import c.d.b.a.i.a.o;
import c.d.b.a.i.a_2;

import app.discovery.BluetoothActivity;
import app.discovery.DeviceFoundListener;
import app.discovery.DiscoveryServiceListener;
import app.discovery.DiscoveryStartedCallback;
import app.discovery.WifiInfoListener;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.clone.copy.old.phone.data.app.R;

public class DiscoveryOld
        extends BluetoothActivity
{
    /**
     * Keyed by String. The listeners reach it through getEndpointNames.
     */
    public SimpleArrayMap<String, String> devices = new SimpleArrayMap<>();
    public String endpointName;
    public String deviceName;
    public String localName;
    public int foundCount = 0;
    public LottieAnimationView sendAnimationView;
    public LottieAnimationView waitingAnimationView;
    public RelativeLayout mainLayout;
    public LottieAnimationView discoveryAnimationView;
    public View devicesLayout;
    public View devicesTitle;
    public View connectingProgress;
    public View retryButton;
    public String endpointId;
    public String ssid;
    public String password;

    /**
     * Returns the activity's own live map, not a copy, so changes made through it show up in
     * devices.
     */
    public static SimpleArrayMap getEndpointNames(DiscoveryOld old)
    {
        return old.devices;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery);

        initBluetooth();

        mainLayout = findViewById(R.id.layout_main);
        sendAnimationView = findViewById(R.id.send_animation_view);
        discoveryAnimationView = findViewById(R.id.lav_discovery);
        waitingAnimationView = findViewById(R.id.lav_waiting);
        devicesLayout = findViewById(R.id.devices_layout);
        devicesTitle = findViewById(R.id.devices_title);
        connectingProgress = findViewById(R.id.connecting_progress);
        retryButton = findViewById(R.id.retry);
        waitingAnimationView.setVisibility(View.GONE);

        this.setTitle("Searching");

        // Start discovering nearby endpoints advertising this package name
        f client = a_2.a(getApplicationContext());
        String packageName = getPackageName();

        // Field initializers run when the activity is constructed, so deviceListener is already
        // set here even though it is declared below.
        c.d.b.a.i.a.i callback = deviceListener;
        h options = new h(o.c);
        // The cast throws ClassCastException unless the returned client is a ConnectionsClient.
        ConnectionsClient clientImpl = (ConnectionsClient) client;
        l holder = clientImpl.connectionManager.registerListener(clientImpl, callback, "discovery");
        clientImpl.connectionManager.submitRequest(clientImpl, new StartDiscoveryTask(clientImpl, holder, packageName, holder, options), new StopDiscoveryHandler(clientImpl, holder.c))
                .a(new DiscoveryStartedCallback(this));

    }

    /**
     * These listeners receive this activity at construction, before onCreate runs, so the view
     * fields are still null at that moment.
     */
    public c_2 connectionCallback = new DiscoveryServiceListener(this);
    public c.d.b.a.i.a.i deviceListener = new DeviceFoundListener(this);
    public m wifiInfoListener = new WifiInfoListener(this);

    /**
     * Example: the first onResume follows onCreate and only clears this flag. After the scanner
     * menu starts QRReader, coming back triggers a second onResume, which finishes this screen.
     */
    public boolean firstResume = true;


    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_scanner, menu);
        return true;
    }

    @Override
    public void onDestroy()
    {
        // Discovery started in onCreate stops with the screen.
        a_2.a(getApplicationContext()).b();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.scanner)
        {
            Toast.makeText(this, "scanner",Toast.LENGTH_SHORT).show();

            // START QR CODE READER
            Intent intent = new Intent(this, QRReader.class);
            startActivity(intent);

            return true;
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (firstResume)
        {
            firstResume = false;
        }
        else
        {
            finish();
        }
    }
}
