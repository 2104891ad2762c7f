/*
 * Robolectric tests for the new phone's hotspot screen, run with the WifiManager service backed by
 * ShadowDeviceWifiManager. Before each test, startHotspot writes a one-row ARP table into a
 * temporary file, clears the static hotspot and server-address state, and builds BroadCastingNew.
 * The tests then check four things: the hotspot's SSID is shown and the loopback client leads to
 * RecieverActivity, the QR code decodes to the hotspot's name and key, a system-side stop is
 * noticed, and destroyed screens take their callbacks off the shared HotspotCreator. The started
 * helper polls for activities that the screen launches from background work.
 */
package com.torteren.clone.copy.old.phone.data.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiConfiguration;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torteren.clone.copy.old.phone.data.app.activities.BroadCastingNew;
import com.torteren.clone.copy.old.phone.data.app.activities.QRGenerator;
import com.torteren.clone.copy.old.phone.data.app.activities.RecieverActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import app.hotspot.DeviceInfo;
import app.hotspot.HotspotCreator;
import device.ShadowDeviceWifiManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** New phone: BroadCastingNew starts the hotspot, shows it as a QR code and finds the old phone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceWifiManager.class)
public class NewPhoneHotspotTest {
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so the ARP file never
     * carries over from one test to the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The controller is kept so that a test can drive the activity's lifecycle, for example
     * destroy it. The activity itself is kept for view lookups and for reading launched intents.
     */
    private ActivityController<BroadCastingNew> broadcasting;
    private BroadCastingNew broadcaster;

    @Before
    public void startHotspot() throws Exception {
        // The ARP table the scanner reads lists loopback only.
        File arp = folder.newFile("arp");
        Files.write(arp.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "127.0.0.1        0x1         0x2         00:00:00:00:00:01     *        lo\n").getBytes());
        // This is set before the activity is built below, so the activity sees the path from its
        // first start.
        System.setProperty("arp.table", arp.getPath());
        // Statics survive from test to test in one JVM. Without this reset, a hotspot or server
        // address left by an earlier test would be reused, and the address check could pass
        // without any new scan.
        HotspotCreator.instance = null;
        DeviceInfo.serverAddress = null;
        // setup() takes the activity through create, start and resume before the test touches it.
        broadcasting = Robolectric.buildActivity(BroadCastingNew.class).setup();
        broadcaster = broadcasting.get();
        // This runs the tasks that creation posted to the main looper, so the hotspot config and
        // views are filled in.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times. It sleeps 50 ms only when nothing was launched, so it waits at most
     * about 10 s. Launched intents for other classes are consumed and skipped, so a later call
     * will not see them. Throws an AssertionError naming the class if the class never appears.
     */
    private Intent started(Class<?> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Intent intent = shadowOf(broadcaster).getNextStartedActivity();
            if (intent == null) {
                Thread.sleep(50);
            } else if (intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError(type.getName() + " not started");
    }

    @Test
    public void hotspotNameShownAndClientOpensReceiver() throws Exception {
        WifiConfiguration config = HotspotCreator.instance.getHotspotConfig();
        // The SSID in the device_name view must match the config that HotspotCreator holds.
        assertEquals(config.SSID, ((TextView) broadcaster.findViewById(R.id.device_name)).getText().toString());
        // Waiting for RecieverActivity shows that a client was found. The only candidate is the
        // loopback row in the ARP file, which the next line checks.
        started(RecieverActivity.class);
        assertEquals("127.0.0.1", DeviceInfo.serverAddress.getHostAddress());
    }

    @Test
    public void qrCodeDecodesToHotspotCredentials() throws Exception {
        // The menu item should launch QRGenerator. Robolectric does not start launched activities
        // by itself, so the intent is taken and built as its own activity.
        shadowOf(broadcaster).clickMenuItem(R.id.qr_code);
        QRGenerator generator = Robolectric.buildActivity(QRGenerator.class, started(QRGenerator.class)).setup().get();
        ImageView image = generator.findViewById(R.id.qr_image);
        // The code is drawn in the background. Each round sleeps 50 ms and idles the main looper
        // so that the posted view update can run, for up to about 10 s.
        for (int i = 0; i < 200 && image.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once the image is visible, the waiting spinner must be gone.
        assertEquals(View.GONE, generator.findViewById(R.id.qr_waiting_progress).getVisibility());
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The ARGB pixels are copied row by row, with a stride equal to the width, as
        // RGBLuminanceSource expects.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing turns the pixels into luminance, binarizes them and decodes the QR symbol; getText
        // returns the payload string.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        WifiConfiguration config = HotspotCreator.instance.getHotspotConfig();
        // The payload is the SSID and the key joined by a comma; for example, SSID "Net" and key
        // "abc" must decode to "Net,abc".
        assertEquals(config.SSID + "," + config.preSharedKey, text);
    }

    @Test
    public void hotspotStoppedBySystemIsNoLongerEnabled() {
        // Shadow.extract returns the custom shadow behind the WifiManager service, which exposes
        // stopHotspot.
        ShadowDeviceWifiManager wifi = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE));
        wifi.stopHotspot();
        // Idling delivers the stop to the main looper before HotspotCreator is asked whether the
        // hotspot is still on.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(HotspotCreator.instance.isHotspotEnabled());
    }

    @Test
    public void closedScreensLeaveNoCallbacksOnTheHotspot() {
        // The helper is taken before any destroy call, so its lists can still be read after the
        // activity is gone.
        HotspotCreator helper = broadcaster.wifiHelper;
        // A QRGenerator is opened and closed on its own. Afterwards each list must hold exactly
        // one entry: the broadcaster's own callback.
        Robolectric.buildActivity(QRGenerator.class).setup().destroy();
        assertEquals(Collections.singletonList(broadcaster.wifiReadyCallback), helper.listeners);
        assertEquals(Collections.singletonList(broadcaster.addressCallback), helper.clients);
        // Destroying the broadcasting screen must leave both callback lists empty.
        broadcasting.destroy();
        assertTrue(helper.listeners.isEmpty() && helper.clients.isEmpty());
    }
}
