/*
 * Runs both phones in one process, with ShadowDeviceWifiManager in place. BroadCastingNew or
 * NearbyTransfer instances advertise, and DiscoveryOld shows what it finds in fixed slot layouts.
 * The first test checks the found row, the intent its tap starts and the scanner menu. The second
 * checks that two advertisers both appear by name, and the third that a destroyed discovery adds
 * no rows.
 */
package com.torteren.clone.copy.old.phone.data.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torteren.clone.copy.old.phone.data.app.activities.BroadCastingNew;
import com.torteren.clone.copy.old.phone.data.app.activities.DiscoveryOld;
import com.torteren.clone.copy.old.phone.data.app.activities.QRReader;
import com.torteren.clone.copy.old.phone.data.app.activities.WifiActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import app.hotspot.HotspotCreator;
import app.selection.transfer.NearbyTransfer;
import device.ShadowDeviceWifiManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Nearby in one process: the new phone advertises its hotspot, the old phone finds it and joins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceWifiManager.class)
public class NearbyHandoverTest {
    /**
     * TemporaryFolder deletes the ARP file after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Returns the name view inside the first child of the given slot layout.
     */
    private static TextView row(DiscoveryOld discovery, int slot) {
        return ((ViewGroup) discovery.findViewById(slot)).getChildAt(0).findViewById(R.id.found_dev_name);
    }

    @Test
    public void tappedNewPhoneHandsItsHotspotToWifiActivity() throws Exception {
        // The hotspot's client scan reads an ARP table that lists loopback only.
        File arp = folder.newFile("arp");
        // A header line plus one loopback row, in the column layout of the Linux ARP table file.
        Files.write(arp.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "127.0.0.1        0x1         0x2         00:00:00:00:00:01     *        lo\n").getBytes());
        // The property stays set for later tests in the same JVM.
        System.setProperty("arp.table", arp.getPath());
        // Resets the static instance, so no HotspotCreator from an earlier test carries over.
        HotspotCreator.instance = null;
        BroadCastingNew newPhone = Robolectric.buildActivity(BroadCastingNew.class).setup().get();
        // Idling runs the work queued during setup before the old phone starts searching.
        shadowOf(Looper.getMainLooper()).idle();

        DiscoveryOld oldPhone = Robolectric.buildActivity(DiscoveryOld.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // layout1 is the first slot; the second test also reads layout4.
        TextView found = row(oldPhone, R.id.layout1);
        assertEquals(newPhone.wifiSsid, found.getText().toString());

        ((View) found.getParent()).performClick();
        // The test idles before reading the started intent, so work the click posted has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent wifi = shadowOf(oldPhone).getNextStartedActivity();
        assertEquals(WifiActivity.class.getName(), wifi.getComponent().getClassName());
        // The SSID travels as extra s and the password as extra p.
        assertEquals(newPhone.wifiSsid, wifi.getStringExtra("s"));
        assertEquals(newPhone.wifiPassword, wifi.getStringExtra("p"));

        // The scanner menu item is the other path and starts QRReader.
        shadowOf(oldPhone).clickMenuItem(R.id.scanner);
        assertEquals(QRReader.class.getName(), shadowOf(oldPhone).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyRowShowsTheEndpointName() {
        // Two advertisers with distinct names; the HashSet comparison ignores which of layout1 and
        // layout4 each one lands in.
        new NearbyTransfer(RuntimeEnvironment.getApplication(), "first", "pw1");
        new NearbyTransfer(RuntimeEnvironment.getApplication(), "second", "pw2");
        DiscoveryOld oldPhone = Robolectric.buildActivity(DiscoveryOld.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new HashSet<>(Arrays.asList("first", "second")), new HashSet<>(Arrays.asList(
                row(oldPhone, R.id.layout1).getText().toString(), row(oldPhone, R.id.layout4).getText().toString())));
    }

    @Test
    public void closedDiscoveryFindsNoMorePhones() {
        ActivityController<DiscoveryOld> searching = Robolectric.buildActivity(DiscoveryOld.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The rows found before destroy form the baseline.
        int found = searching.get().devices.size();
        searching.destroy();
        // This advertiser appears only after the activity is destroyed.
        new NearbyTransfer(RuntimeEnvironment.getApplication(), "late", "pw");
        // Idling delivers anything queued, so an unchanged size means discovery stopped with the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(found, searching.get().devices.size());
    }
}
