/*
 * Tests for the old phone's join path: QRReader opens the portrait scanner and passes a scanned
 * "ssid,password" on to WifiActivity, which joins through WifiConnector and must open
 * SelectionActivity exactly once. Before each test, the WifiConnector singleton is cleared, so no
 * connector carries over from another test. The scan helper feeds a chosen result back to QRReader
 * and returns whatever it opens next. The selectionFrom helper waits for the single launch of
 * SelectionActivity. The last test checks that a join the WifiManager refuses ends within 20 s
 * instead of retrying forever.
 */
package com.torteren.clone.copy.old.phone.data.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.torteren.clone.copy.old.phone.data.app.activities.CaptureActivityPotrait;
import com.torteren.clone.copy.old.phone.data.app.activities.QRReader;
import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;
import com.torteren.clone.copy.old.phone.data.app.activities.WifiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWifiInfo;

import app.hotspot.WifiConnector;
import device.ShadowDeviceWifiManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Old phone: QRReader scans the new phone's code, WifiActivity joins its hotspot. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceWifiManager.class)
public class OldPhoneQrJoinTest {
    @Before
    public void reset() {
        // The static singleton outlives each test in this JVM; clearing it makes getInstance build
        // a new connector.
        WifiConnector.instance = null;
    }

    /**
     * Builds QRReader and requires its first launch to be CaptureActivityPotrait. It then hands
     * resultCode and result back as the scanner's answer and returns the next intent the reader
     * starts, or null if the reader starts nothing.
     */
    private Intent scan(int resultCode, Intent result) {
        QRReader reader = Robolectric.buildActivity(QRReader.class).setup().get();
        Intent scanner = shadowOf(reader).getNextStartedActivity();
        assertEquals(CaptureActivityPotrait.class.getName(), scanner.getComponent().getClassName());
        shadowOf(reader).receiveResult(scanner, resultCode, result);
        return shadowOf(reader).getNextStartedActivity();
    }

    /**
     * The connect runs off the main thread, so this polls up to 300 times at 50 ms, about 15 s,
     * for a launch, and requires that launch to be SelectionActivity. It then waits 300 ms more
     * and requires no second launch, so a join path that opens the screen twice fails here.
     */
    private Intent selectionFrom(Intent wifi) throws InterruptedException {
        WifiActivity activity = Robolectric.buildActivity(WifiActivity.class, wifi).setup().get();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("nothing opened", next);
        assertEquals(SelectionActivity.class.getName(), next.getComponent().getClassName());
        Thread.sleep(300);
        assertNull("opened twice", shadowOf(activity).getNextStartedActivity());
        return next;
    }

    @Test
    public void scannedHotspotIsJoinedAndSelectionOpens() throws Exception {
        // With the scan text "ssid,password", the part after the comma must arrive as the "p"
        // extra, and the part before it must reach SelectionActivity as "ssid".
        Intent wifi = scan(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "ssid,password"));
        assertEquals("password", wifi.getStringExtra("p"));
        assertEquals("ssid", selectionFrom(wifi).getStringExtra("ssid"));
    }

    @Test
    public void alreadyOnTheHotspotOpensSelection() throws Exception {
        // The phone already reports this SSID as its connection, so WifiActivity should go
        // straight on to SelectionActivity.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("ssid");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        // The same extras that a scan produces: "s" holds the network name and "p" holds the key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiActivity.class).putExtra("s", "ssid").putExtra("p", "password");
        assertEquals("ssid", selectionFrom(intent).getStringExtra("ssid"));
    }

    @Test
    public void cancelledScanOpensNothing() {
        // A cancelled scan with no data must not start anything after the scanner.
        assertNull(scan(Activity.RESULT_CANCELED, null));
    }

    @Test
    public void refusedNetworkEndsTheJoin() throws Exception {
        ShadowDeviceWifiManager wifi = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE));
        // With this flag set, the custom shadow rejects networks.
        wifi.refuseNetworks = true;
        // connect is run on its own thread because it may block; the thread is a daemon so that,
        // if it hangs, it cannot keep the JVM alive. If the thread is still alive after a 20 s
        // join, connect never gave up.
        Thread join = new Thread(() -> WifiConnector.getInstance(RuntimeEnvironment.getApplication()).connect("ssid", "password"));
        join.setDaemon(true);
        join.start();
        join.join(20000);
        assertFalse("still retrying", join.isAlive());
    }
}
