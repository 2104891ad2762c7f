/*
 * Robolectric tests that run the old phone's selection and sender screens and the new phone's
 * receiver screen in one JVM, or let the test play one side over local sockets. The setup resets
 * static singletons and data sets, adds one contact, exports the CSVs, and seeds three media rows
 * and two installed apps whose bodies live in a temporary folder. Each seeded byte is added to
 * `selected`, which becomes the total the receiver must report. Tests drive the screens by idling
 * the main looper until a condition holds, then check the shown texts, which screens opened, and
 * the bytes that arrived under external storage.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.DataOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.hotspot.CategoryLabels;
import app.hotspot.DeviceInfo;
import app.hotspot.FileUtils;
import app.hotspot.TransferEvent;
import app.hotspot.WifiConnector;
import app.model.ListenerRegistry;
import app.sync.sender.MessageSender;
import app.sync.sender.SyncClient;
import device.DeviceProvider;
import file.transfer.FileReceiver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Both phones in one process: the old phone's selection and sender screens, the new phone's receiver. */
@RunWith(RobolectricTestRunner.class)
public class SendReceiveTest {
    /**
     * A fresh folder for each test, outside external storage, holding the media files and APKs the
     * old phone sends.
     */
    @Rule
    public TemporaryFolder elsewhere = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Expected byte total of the selection: the contacts CSV length plus every size passed to
     * file(); the first test swaps the apps' 500000 for the apps' real total.
     */
    private long selected;

    /**
     * Static instances and data sets outlive one test, so each is reset before the screens are
     * built.
     */
    @Before
    public void phones() throws Exception {
        // a fresh app process
        if (MessageSender.instance != null) {
            // Stops a sender that an earlier test left running before the singletons are dropped.
            MessageSender.instance.stop();
        }
        SyncClient.instance = null;
        WifiConnector.instance = null;
        SelectionActivity.dataSetOne = SelectionActivity.dataSetTwo = SelectionActivity.dataSetThree = SelectionActivity.dataSetFour
                = SelectionActivity.dataSetFive = SelectionActivity.dataSetSix = SelectionActivity.dataSetSeven = null;
        // the calendar has no events
        DeviceProvider.install();
        DeviceProvider.addContact(app.getContentResolver(), "Ann Smith", "555-0100");
        // RoleActivity exports these before the old phone goes on; the calendar one is empty
        FileUtils.exportContactsCsv(app);
        FileUtils.exportCalendarCsv(app);
        // The total starts at the contacts CSV's length; the calendar CSV is empty and adds zero.
        selected = new File(FileUtils.csvDir, "my_test_contact.csv").length();
        // media outside external storage, which the receiver reads and drops: in one process it
        // would otherwise write each file over itself
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "beach.jpg", 70000);
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", 50000);
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", 90000);
        // 300000 + 200000 = 500000 bytes of APKs, the amount the first test subtracts again.
        app("com.example.notes", 300000);
        app("com.example.maps", 200000);
    }

    /**
     * Writes a file of the given size under the temporary root, creating its parent folders
     * (needed for the "<package>-1" APK folders), and adds the size to the expected total.
     */
    private File file(String name, int size) throws Exception {
        File f = new File(elsewhere.getRoot(), name);
        f.getParentFile().mkdirs();
        byte[] body = new byte[size];
        // Seeding with the size makes the body the same on every run, e.g. 70000 bytes from seed
        // 70000.
        new Random(size).nextBytes(body);
        Files.write(f.toPath(), body);
        selected += size;
        return f;
    }

    /**
     * Adds a MediaStore row whose DATA column points at a freshly written temporary file, with its
     * title, size and a fixed modified time.
     */
    private void media(Uri table, String name, int size) throws Exception {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file(name, size).getPath());
        row.put(MediaStore.MediaColumns.TITLE, name);
        row.put(MediaStore.MediaColumns.SIZE, size);
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, 1);
        app.getContentResolver().insert(table, row);
    }

    /** Installs an app whose APK is, as on current Android, <its folder>/base.apk. */
    private void app(String name, int size) throws Exception {
        PackageInfo p = new PackageInfo();
        p.packageName = name;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = name;
        // Both source paths point at "<package>-1/base.apk", which the first test expects back as
        // "MyCloneApps/<package>-1-base.apk".
        p.applicationInfo.sourceDir = p.applicationInfo.publicSourceDir = file(name + "-1/base.apk", size).getPath();
        shadowOf(app.getPackageManager()).installPackage(p);
    }

    /**
     * Polls up to 2000 times, idling the main looper so posts from background threads run, and
     * sleeping 10 ms between polls (about 20 s plus idle time); a condition still false then fails
     * the assertion.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Plays the old phone: the pictures' total and the start on the sync port, then on the files
     * port the pictures' names; the lengths and bodies are for the caller to write.
     */
    private static DataOutputStream sendPictureNames(RecieverActivity receiver, ServerSocket syncPort,
            ServerSocket filesPort, long total, File... pictures) throws Exception {
        // Accepts the receiver's sync connection; each event is an int ordinal, a long total and
        // an int 2, and both events carry the same values.
        DataOutputStream events = new DataOutputStream(syncPort.accept().getOutputStream());
        for (TransferEvent event : new TransferEvent[]{TransferEvent.ImagesSize, TransferEvent.StartReciever}) {
            events.writeInt(event.ordinal());
            events.writeLong(total);
            events.writeInt(2);
        }
        // The files connection is accepted only once the receiving layout is shown.
        waitFor(() -> receiver.receivingLayout.getVisibility() == View.VISIBLE);
        Socket files = filesPort.accept();
        // Consumes the one byte the receiver writes first on the files port before any names are
        // sent.
        files.getInputStream().read();
        DataOutputStream out = new DataOutputStream(files.getOutputStream());
        // Name section: the file count, then per file its path and category label as UTF strings;
        // the caller writes the lengths and bodies after it.
        out.writeInt(pictures.length);
        for (File picture : pictures) {
            out.writeUTF(picture.getPath());
            out.writeUTF(CategoryLabels.picturesLabel);
        }
        return out;
    }

    /**
     * Pops the next activity started anywhere in the app, giving its class name or null when none
     * is queued.
     */
    private String started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Drains the whole queue, so a screen opened twice counts 2, not 1.
     */
    private int opened(Class<?> screen) {
        List<String> all = new ArrayList<>();
        for (String next = started(); next != null; next = started()) {
            all.add(next);
        }
        return Collections.frequency(all, screen.getName());
    }

    private static byte[] read(File parent, String name) throws Exception {
        return Files.readAllBytes(new File(parent, name).toPath());
    }

    @Test
    public void theSelectionArrivesOnTheNewPhone() throws Exception {
        // The "CloneNet" extra matches the SSID the Wi-Fi info reports before proceeding.
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class,
                new Intent(app, SelectionActivity.class).putExtra("ssid", "CloneNet")).setup().get();
        waitFor(SelectionActivity::allDataSetsReady);
        // the new phone, told the old phone's address by its hotspot
        DeviceInfo.serverAddress = InetAddress.getByName("127.0.0.1");
        RecieverActivity receiver = Robolectric.buildActivity(RecieverActivity.class).setup().get();
        ListenerRegistry apps = SelectionActivity.dataSetSeven;
        // the apps are these two and the test's own package
        String appsText = FileUtils.formatSize(apps.getTotalSize()) + "\n" + apps.getSelectedCount() + " selected items";
        // The apps total also counts the test's own package, so the 500000 added for the two
        // seeded apps is replaced by that total.
        selected += apps.getTotalSize() - 500000;
        // Waits until the receiver shows the apps line and its byte total equals the selection's.
        waitFor(() -> receiver.appsCountText.getText().toString().equals(appsText) && receiver.totalBytes == selected);
        // One picture of 70000 bytes was seeded.
        assertEquals(FileUtils.formatSize(70000) + "\n1 selected items", receiver.photosCountText.getText().toString());
        assertEquals("1 selected items", receiver.contactsCountText.getText().toString().split("\n")[1]);
        // Calendar, messages and call logs have nothing selected, so their cards stay hidden.
        for (View none : new View[]{receiver.calendarCard, receiver.messagesCard, receiver.callLogsCard}) {
            assertEquals(View.GONE, none.getVisibility());
        }
        assertEquals(FileUtils.formatSize(selected), receiver.totalSizeText.getText().toString());

        // Reports the current network as "CloneNet", the SSID the selection screen was opened
        // with, before the proceed click.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("CloneNet");
        shadowOf(selection.connectionManager.wifiManager).setConnectionInfo(wifi);
        selection.findViewById(R.id.proceed_button1).performClick();
        // Builds the sender screen from the intent the proceed click started.
        ActivityController<SenderActivity> sending = Robolectric.buildActivity(SenderActivity.class, shadowOf(selection).getNextStartedActivity()).setup();
        SenderActivity sender = sending.get();
        List<String> finished = Arrays.asList(SendingFinished.class.getName(), ReceivingFinished.class.getName());
        Set<String> started = new HashSet<>();
        // Collects every started screen name (a null from an empty queue does no harm) until both
        // finished screens have opened.
        waitFor(() -> {
            started.add(started());
            return started.containsAll(finished);
        });
        assertEquals("100%", sender.percentSendingText.getText().toString());
        assertEquals("100%", receiver.percentText.getText().toString());
        for (View done : new View[]{sender.appsImage, sender.photosImage, receiver.appsIcon, receiver.videosIcon, receiver.contactsIcon}) {
            assertEquals(View.VISIBLE, done.getVisibility());
        }

        File ext = Environment.getExternalStorageDirectory();
        // The contacts CSV must arrive byte for byte; the calendar one arrives empty.
        assertArrayEquals(read(FileUtils.csvDir, "my_test_contact.csv"), read(ext, "MyCloneCSVs/my_test_contact.csv"));
        assertEquals(0, read(ext, "MyCloneCSVs/my_test_calendar.csv").length);
        for (String name : new String[]{"com.example.notes-1", "com.example.maps-1"}) {
            // Each APK must arrive whole, renamed from "<package>-1/base.apk" to
            // "<package>-1-base.apk".
            assertArrayEquals(read(elsewhere.getRoot(), name + "/base.apk"), read(ext, "MyCloneApps/" + name + "-base.apk"));
        }
        // Builds both finished screens to check they set up without error.
        Robolectric.buildActivity(SendingFinished.class).setup();
        Robolectric.buildActivity(ReceivingFinished.class).setup();

        sender.onBackPressed();
        // as finishAffinity does on a phone; frees the file port for the next sending screen
        sending.destroy();
        // Back plus destroy must release the sender instance, and back on the receiver its sync
        // client.
        assertNull(MessageSender.instance);
        receiver.onBackPressed();
        assertNull(SyncClient.instance);
        assertTrue(sender.isFinishing() && receiver.isFinishing());
    }

    /** Plays the old phone on ports 1603 and 3078: a picture into folders the new phone lacks, then another. */
    @Test
    public void picturesArriveInFoldersTheNewPhoneLacks() throws Exception {
        File ext = Environment.getExternalStorageDirectory();
        // Both paths sit in folders the new phone's storage does not have yet.
        File[] pictures = {new File(ext, "WhatsApp/Media/WhatsApp Images/IMG-1.jpg"), new File(ext, "DCIM/IMG-2.jpg")};
        byte[][] bodies = {new byte[3000], new byte[2000]};
        DeviceInfo.serverAddress = InetAddress.getByName("127.0.0.1");
        // The receiver connects to these fixed ports, so the test listens on them itself.
        try (ServerSocket syncPort = new ServerSocket(1603); ServerSocket filesPort = new ServerSocket(3078)) {
            RecieverActivity receiver = Robolectric.buildActivity(RecieverActivity.class).setup().get();
            // 5000 is the sum of the two bodies, 3000 + 2000.
            DataOutputStream out = sendPictureNames(receiver, syncPort, filesPort, 5000, pictures);
            // All lengths come before any body.
            for (byte[] body : bodies) {
                out.writeLong(body.length);
            }
            for (byte[] body : bodies) {
                // Bodies are filled only now, seeded by their length, and written back to back.
                new Random(body.length).nextBytes(body);
                out.write(body);
            }
            waitFor(() -> receiver.percentText.getText().toString().equals("100%"));
            // On reaching 100% the finished screen is the next one started.
            assertEquals(ReceivingFinished.class.getName(), started());
            for (int i = 0; i < 2; i++) {
                assertArrayEquals(bodies[i], Files.readAllBytes(pictures[i].toPath()));
            }
            receiver.onBackPressed();
            out.close();
        }
    }

    /** The new phone's receiver when the old phone cannot be reached, or hangs up amid the file names. */
    @Test
    public void theReceiverStaysUpWithoutTheOldPhoneOrWhenItHangsUpAmidTheNames() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Collects uncaught exceptions from the receiver's background threads instead of letting
        // them pass unseen.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            RecieverActivity receiver = Robolectric.buildActivity(RecieverActivity.class).get();
            int noPhone;
            // Takes a free port and closes it, so nothing listens there and the connection fails.
            try (ServerSocket probe = new ServerSocket(0)) {
                noPhone = probe.getLocalPort();
            }
            // Joining waits for the receiver's thread to end after the failed connection.
            new FileReceiver(receiver, "127.0.0.1", noPhone).thread.join();
            try (ServerSocket filesPort = new ServerSocket(0)) {
                FileReceiver files = new FileReceiver(receiver, "127.0.0.1", filesPort.getLocalPort());
                Socket phone = filesPort.accept();
                phone.getInputStream().read();
                DataOutputStream out = new DataOutputStream(phone.getOutputStream());
                // Announces two files but sends only one name before hanging up.
                out.writeInt(2);
                out.writeUTF(new File(Environment.getExternalStorageDirectory(), "DCIM/IMG-1.jpg").getPath());
                out.writeUTF(CategoryLabels.picturesLabel);
                phone.close();
                files.thread.join();
            }
            // Neither failure may leave an uncaught exception behind.
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            // Restores the previous handler so later tests report crashes as usual.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** Plays the new phone on port 3078: the old phone's screen opens its finished screen once. */
    @Test
    public void theSendersFinishedScreenOpensOnce() throws Exception {
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        waitFor(SelectionActivity::allDataSetsReady);
        // Gathers the selection the sender screen will send.
        selection.gatherSelectedItems();
        ActivityController<SenderActivity> sending = Robolectric.buildActivity(SenderActivity.class).setup();
        // Plays the new phone on the files port: writes the opening boolean, then reads until the
        // sender closes.
        try (Socket files = new Socket("127.0.0.1", 3078)) {
            new DataOutputStream(files.getOutputStream()).writeBoolean(true);
            while (files.getInputStream().read(new byte[65536]) != -1) {
            }
        }
        // Runs the UI updates the sender posted while sending.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100%", sending.get().percentSendingText.getText().toString());
        assertEquals(1, opened(SendingFinished.class));
        sending.destroy();
    }

    /** Plays the old phone: a picture, then an empty one; the new phone's finished screen opens once. */
    @Test
    public void anEmptyLastFileOpensTheFinishedScreenOnce() throws Exception {
        File ext = Environment.getExternalStorageDirectory();
        DeviceInfo.serverAddress = InetAddress.getByName("127.0.0.1");
        try (ServerSocket syncPort = new ServerSocket(1603); ServerSocket filesPort = new ServerSocket(3078)) {
            RecieverActivity receiver = Robolectric.buildActivity(RecieverActivity.class).setup().get();
            // Total 3000: the second picture is empty.
            DataOutputStream out = sendPictureNames(receiver, syncPort, filesPort, 3000,
                    new File(ext, "DCIM/IMG-3.jpg"), new File(ext, "DCIM/IMG-4.jpg"));
            out.writeLong(3000);
            // The second length is 0, so no bytes follow the first body.
            out.writeLong(0);
            out.write(new byte[3000]);
            waitFor(() -> receiver.photosDone == 2);
            // Gives a late second posting of the finished screen time to arrive before counting.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            // The empty last file must not open the finished screen a second time.
            assertEquals(1, opened(ReceivingFinished.class));
            receiver.onBackPressed();
            out.close();
        }
    }

    /** Back, or the screen's end, before the sync session exists still disconnects the Wi-Fi. */
    @Test
    public void leavingBeforeASessionStillDisconnectsWifi() throws Exception {
        DeviceInfo.serverAddress = InetAddress.getByName("127.0.0.1");
        // created only: its session comes five seconds after onCreate
        ActivityController<RecieverActivity> receiving = Robolectric.buildActivity(RecieverActivity.class).create();
        try {
            // Creates a connector so the null check proves back released it.
            WifiConnector.getInstance(app);
            receiving.get().onBackPressed();
            assertNull(WifiConnector.instance);
            // Creates it again to check the same for destroy.
            WifiConnector.getInstance(app);
            receiving.destroy();
            assertNull(WifiConnector.instance);
        } finally {
            // the session the screen still opens
            waitFor(() -> receiving.get().transferSession != null);
            receiving.get().transferSession.close();
        }
    }
}
