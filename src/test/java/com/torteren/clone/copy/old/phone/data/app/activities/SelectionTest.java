/*
 * Tests for the old phone's SelectionActivity on a 400 × 1200 dp screen, tall enough that every
 * category row is laid out. Before each test, the static data sets and WifiConnector are cleared,
 * DeviceProvider is installed, and the device is filled: one picture, song, video and PDF, one
 * contact, one calendar event exported to CSV, and one installed app with an apk file. launch,
 * ready and open bring the screen up. row and find locate a shown row by its text. back sends a
 * back press. receiver connects as the receiving phone, and expect reads its 16-byte records. The
 * tests cover counts, checkboxes and the records they send, navigation into folders and viewers,
 * the proceed button, rows rebound while their data loads, and registration on return.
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
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.torteren.clone.copy.old.phone.data.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import app.hotspot.ExportType;
import app.hotspot.FileUtils;
import app.hotspot.TransferEvent;
import app.hotspot.WifiConnector;
import app.model.FileItem;
import app.model.FileEntry;
import app.model.ListenerRegistry;
import app.sync.sender.MessageSender;
import device.DeviceProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old phone's selection screen, opened as WifiConnectController opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class SelectionTest {
    /**
     * The Robolectric application, fresh for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept to build the content URIs that the viewer intents must carry.
     */
    private File photo, clip;
    /**
     * Every file the test creates. The proceed test removes each selected path and expects the
     * list to end empty.
     */
    private final List<String> files = new ArrayList<>();
    private SelectionActivity activity;

    @Before
    public void phone() throws Exception {
        // a fresh app process
        SelectionActivity.dataSetOne = SelectionActivity.dataSetTwo = SelectionActivity.dataSetThree = SelectionActivity.dataSetFour
                = SelectionActivity.dataSetFive = SelectionActivity.dataSetSix = SelectionActivity.dataSetSeven = null;
        // The static singleton survives from test to test, so it is cleared along with the data
        // sets.
        WifiConnector.instance = null;
        DeviceProvider.install();
        // Each category gets one item of a distinct size (3000, 5000 and 7000 bytes, plus a
        // 900-byte PDF), so a total shows which category it came from.
        photo = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/beach.jpg", 3000);
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/song.mp3", 5000);
        clip = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/clip.mp4", 7000);
        file("Documents/report.pdf", 900);
        DeviceProvider.addContact(app.getContentResolver(), "Ann Smith", "555-0100");
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, "Dentist");
        event.put(CalendarContract.Events.DTSTART, 1700000000000L);
        event.put(CalendarContract.Events.DTEND, 1700003600000L);
        app.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        // RoleActivity exports these before the old phone goes on
        FileUtils.exportContactsCsv(app);
        FileUtils.exportCalendarCsv(app);
        // A fake installed package named "Notes", whose source path points at a real 4000-byte
        // file, so it has a size and shows in the apps list.
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        notes.applicationInfo.sourceDir = notes.applicationInfo.publicSourceDir = file("apk/base.apk", 4000).getPath();
        shadowOf(app.getPackageManager()).installPackage(notes);
    }

    /**
     * Writes a zero-filled file of the given size, creating its folders, and records its path in
     * files.
     */
    private File file(String path, int size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[size]);
        files.add(f.getPath());
        return f;
    }

    /**
     * Adds a media row for a new file. The title is the name up to its first dot: "beach.jpg"
     * gives "beach", which is the text the item rows show.
     */
    private File media(Uri table, String path, int size) throws Exception {
        File f = file(path, size);
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, f.getPath());
        row.put(MediaStore.MediaColumns.TITLE, f.getName().replaceAll("\\..*", ""));
        row.put(MediaStore.MediaColumns.SIZE, size);
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, 1);
        app.getContentResolver().insert(table, row);
        return f;
    }

    /**
     * Idles the main looper first and then sleeps 10 ms, up to 1000 times, about 10 s, before the
     * final assert.
     */
    private void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private void open() throws Exception {
        launch();
        ready();
    }

    /**
     * The screen is ready when the main layout is visible and the Applications row shows as many
     * apps as FileUtils lists as installed.
     */
    private void ready() throws Exception {
        waitFor(() -> activity.findViewById(R.id.main_Rlayout).getVisibility() == View.VISIBLE
                && text(row(R.id.main_recycler, "Applications"), R.id.total_items).equals("" + FileUtils.listInstalledApps(app).size()));
    }

    private void launch() {
        // The "ssid" extra is the network that the proceed button later requires the phone to be
        // on.
        Intent intent = new Intent(app, SelectionActivity.class).putExtra("ssid", "CloneNet");
        activity = Robolectric.buildActivity(SelectionActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row of the shown list that has a view with this text, or null. */
    private View row(int list, String label) {
        // Only attached children are scanned, so a row scrolled out of view, or a list that is not
        // shown, gives null. Callers therefore wait for a non-null row before clicking it.
        RecyclerView rv = activity.findViewById(list);
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), label)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth first: returns true as soon as any TextView in v's subtree has exactly this text.
     */
    private static boolean find(View v, String label) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(label)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (find(((ViewGroup) v).getChildAt(i), label)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A full press is a down event followed by an up event. Idling then runs the fragment change
     * that the back press posts.
     */
    private void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Socket receiver(String name) throws Exception {
        // Plays the receiving phone on port 1603. The 10 s read timeout makes expect fail with an
        // exception instead of hanging, and the phone's name goes first as a UTF string.
        Socket socket = new Socket("127.0.0.1", 1603);
        socket.setSoTimeout(10000);
        new DataOutputStream(socket.getOutputStream()).writeUTF(name);
        return socket;
    }

    /** Reads the receiver's 16-byte records until this event arrives with these totals. */
    private static void expect(Socket socket, TransferEvent event, long bytes, int count) throws Exception {
        // Each record is an int event ordinal, a long byte total and an int item count: 4 + 8 + 4
        // = 16 bytes. The non-short-circuit & reads all three fields of every record, so the
        // stream stays aligned while records that don't match are skipped.
        DataInputStream in = new DataInputStream(socket.getInputStream());
        while (!(in.readInt() == event.ordinal() & in.readLong() == bytes & in.readInt() == count)) {
        }
    }

    @Test
    public void categoryListShowsEachDataSetAndTheConnectedPhone() throws Exception {
        // Before any phone connects, the header shows the waiting text.
        launch();
        assertEquals("Waiting For Device to Connect", ((TextView) activity.findViewById(R.id.connected_dev)).getText().toString());
        ready();
        assertEquals(View.GONE, activity.findViewById(R.id.loading_items_pb).getVisibility());
        // The names are the row labels as the screen shows them. Each category holds one item and
        // starts checked.
        String[] names = {"Contacts", "Calender Data", "Videos", "Audio", "Pictures", "Documents"};
        for (String name : names) {
            View row = row(R.id.main_recycler, name);
            assertEquals(name, "1", text(row, R.id.total_items));
            assertTrue(name, ((CheckBox) row.findViewById(R.id.selection_checkbox)).isChecked());
        }
        // The Pictures row shows the formatted size of its one 3000-byte photo.
        assertEquals(FileUtils.formatSize(3000), text(row(R.id.main_recycler, "Pictures"), R.id.f_size));
        // Once the receiver connects, the header shows its name and the receiver is sent the
        // pictures total: 3000 bytes in 1 item.
        Socket phone = receiver("Pixel 7");
        waitFor(() -> ((TextView) activity.findViewById(R.id.connected_dev)).getText().toString().equals("Connected to: Pixel 7"));
        expect(phone, TransferEvent.ImagesSize, 3000, 1);
    }

    @Test
    public void categoryAndSelectAllBoxesChangeTheSelectionAndTellTheReceiver() throws Exception {
        open();
        Socket phone = receiver("Pixel 8");
        // Unticking Pictures sets its count to 0, clears select-all and sends 0 bytes in 0 items.
        // Ticking it again restores the count to 1, ticks select-all and sends 3000 bytes in 1
        // item.
        View pictures = row(R.id.main_recycler, "Pictures");
        ((CheckBox) pictures.findViewById(R.id.selection_checkbox)).performClick();
        waitFor(() -> text(pictures, R.id.total_items).equals("0"));
        assertEquals(0, SelectionActivity.dataSetFive.getSelectedCount());
        assertFalse(((CheckBox) activity.findViewById(R.id.selection_checkbox_all)).isChecked());
        expect(phone, TransferEvent.ImagesSize, 0, 0);
        ((CheckBox) pictures.findViewById(R.id.selection_checkbox)).performClick();
        waitFor(() -> text(pictures, R.id.total_items).equals("1"));
        assertTrue(((CheckBox) activity.findViewById(R.id.selection_checkbox_all)).isChecked());
        expect(phone, TransferEvent.ImagesSize, 3000, 1);

        ((CheckBox) activity.findViewById(R.id.selection_checkbox_all)).performClick();
        waitFor(() -> text(row(R.id.main_recycler, "Videos"), R.id.total_items).equals("0"));
        assertEquals(0, SelectionActivity.dataSetSeven.getSelectedCount() + SelectionActivity.dataSetOne.getEntryCount());
        expect(phone, TransferEvent.VideosSize, 0, 0);
        ((CheckBox) activity.findViewById(R.id.selection_checkbox_all)).performClick();
        waitFor(() -> text(row(R.id.main_recycler, "Videos"), R.id.total_items).equals("1"));
        expect(phone, TransferEvent.NumberOfContacts, SelectionActivity.dataSetOne.getTotalSize(), 1);
    }

    @Test
    public void categoriesOpenTheirFoldersFilesAndApps() throws Exception {
        // a finger on the screen: the lists' roots keep the focus that their back listeners need
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        open();
        Socket phone = receiver("Pixel 9");
        // Pictures opens its folders, and Camera shows 1 of 1 selected. Opening Camera and
        // unticking the photo drops the pictures selection to 0.
        row(R.id.main_recycler, "Pictures").performClick();
        waitFor(() -> row(R.id.file_recycler, "Camera") != null && text(row(R.id.file_recycler, "Camera"), R.id.selected_number).equals("1/1"));
        row(R.id.file_recycler, "Camera").performClick();
        waitFor(() -> row(R.id.photos_recycler, "beach") != null);
        View beach = row(R.id.photos_recycler, "beach");
        ((CheckBox) beach.findViewById(R.id.photo_checkbox)).performClick();
        assertEquals(0, SelectionActivity.dataSetFive.getSelectedCount());
        // A long press on the thumbnail opens ACTION_VIEW with a content URI: the app's
        // file-provider authority, then "files", then the photo's absolute path.
        beach.findViewById(R.id.photo_thumb).performLongClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("content://com.torteren.clone.copy.old.phone.data.app.files/files" + photo.getPath()), view.getData());
        // The first back returns to the folder list, which now shows 0/1, and the receiver is sent
        // 0 bytes in 0 items. The second back returns to the categories.
        back();
        waitFor(() -> row(R.id.file_recycler, "Camera") != null && text(row(R.id.file_recycler, "Camera"), R.id.selected_number).equals("0/1"));
        expect(phone, TransferEvent.ImagesSize, 0, 0);
        back();

        // For each category, the second name is the folder or kind row to open and the third is
        // the item row to wait for. ids names the lists those two rows live in; Documents shows
        // its kinds in main_recycler.
        String[][] paths = {{"Audio", "Music", "song"}, {"Videos", "Movies", "clip"}, {"Documents", "PDF", "report.pdf"}};
        int[][] ids = {{R.id.file_recycler, R.id.music_recyclerview}, {R.id.file_recycler, R.id.videos_recycler}, {R.id.main_recycler, R.id.file_recycler}};
        for (int i = 0; i < paths.length; i++) {
            String[] path = paths[i];
            int[] lists = ids[i];
            waitFor(() -> row(R.id.main_recycler, path[0]) != null);
            row(R.id.main_recycler, path[0]).performClick();
            waitFor(() -> row(lists[0], path[1]) != null);
            row(lists[0], path[1]).performClick();
            waitFor(() -> row(lists[1], path[2]) != null);
            back();
            back();
        }
        waitFor(() -> row(R.id.main_recycler, "Applications") != null);
        // In the apps list, unticking Notes leaves every other app selected.
        row(R.id.main_recycler, "Applications").performClick();
        waitFor(() -> row(R.id.apps_recyclerview, "Notes") != null);
        ((CheckBox) row(R.id.apps_recyclerview, "Notes").findViewById(R.id.apps_checkbox)).performClick();
        for (FileEntry app : SelectionActivity.dataSetSeven.items) {
            assertEquals(app.name, !app.name.equals("Notes"), app.selected);
        }
    }

    @Test
    public void proceedNeedsTheReceiversWifiAndBackAsksToExit() throws Exception {
        open();
        // The phone is not on the receiver's Wi-Fi, so proceed shows a toast and opens nothing.
        activity.findViewById(R.id.proceed_button1).performClick();
        assertEquals("There is problem with connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the connection reporting the "ssid" extra's network, proceed opens SenderActivity.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("CloneNet");
        shadowOf(activity.connectionManager.wifiManager).setConnectionInfo(wifi);
        activity.findViewById(R.id.proceed_button1).performClick();
        assertEquals(SenderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The two exported CSVs are part of the selection too. Removing every selected path must
        // empty the list, which means the selection holds exactly the files this test made.
        files.add(new File(FileUtils.csvDir, "my_test_contact.csv").getPath());
        files.add(new File(FileUtils.csvDir, "my_test_calendar.csv").getPath());
        for (FileEntry item : SelectionActivity.selectedItems) {
            files.remove(item.path);
        }
        assertEquals(new ArrayList<>(), files);

        // Back asks before leaving, and "yes" finishes the screen.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCategoryRowReboundWhileItsTotalsLoadShowsItsNewCategory() throws Exception {
        open();
        // The latch holds the apps' isAllSelected call, so the apps' totals stay pending while the
        // rows are bound again.
        CountDownLatch totalling = new CountDownLatch(1);
        // the apps take a while to total
        SelectionActivity.dataSetSeven = new ListenerRegistry(app, ExportType.ApplicationType) {
            @Override
            public boolean isAllSelected() {
                try {
                    totalling.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                return super.isAllSelected();
            }
        };
        // select all off and on again: every row is bound anew, the apps' row to another category
        CheckBox all = activity.findViewById(R.id.selection_checkbox_all);
        // Each click rebinds every row. Pictures showing 0 and then 1 marks that each rebind has
        // been applied.
        all.performClick();
        waitFor(() -> text(row(R.id.main_recycler, "Pictures"), R.id.total_items).equals("0"));
        all.performClick();
        waitFor(() -> text(row(R.id.main_recycler, "Pictures"), R.id.total_items).equals("1"));
        // Releasing the latch lets the held totals finish. The extra 300 ms and idle give any late
        // result time to land, and Pictures must still show its own 3000-byte size.
        totalling.countDown();
        waitFor(() -> text(row(R.id.main_recycler, "Applications"), R.id.total_items).equals("" + SelectionActivity.dataSetSeven.getTotalCount()));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FileUtils.formatSize(3000), text(row(R.id.main_recycler, "Pictures"), R.id.f_size));
    }

    @Test
    @Config(qualifiers = "w400dp-h350dp")
    public void aFolderRowReboundBeforeItsCountsLoadShowsItsOwnFolder() throws Exception {
        // On a 350 dp screen, six more single-song folders make the audio folder list longer than
        // the screen, so its rows are recycled.
        for (int i = 0; i < 6; i++) {
            media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Album" + i + "/song.mp3", 5000);
        }
        launch();
        waitFor(SelectionActivity::allDataSetsReady);
        // the user unticked the songs of the first folders
        for (FileItem folder : SelectionActivity.dataSetFour.folders.subList(0, 3)) {
            folder.setSelected(false);
        }
        List<Runnable> counting = new ArrayList<>();
        // Overriding the executor captures each AsyncTask instead of running it, so the test
        // decides when, and in what order, the counts finish.
        ShadowPausedAsyncTask.overrideExecutor(counting::add);
        // the audio folders, as the Audio row opens them
        activity.showAudioFragment();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView folders = activity.findViewById(R.id.file_recycler);
        // Scrolling far down rebinds rows to other folders before any count is delivered.
        folders.scrollBy(0, 10000);
        // the counts of the rows shown first come in last
        for (int i = counting.size() - 1; i >= 0; i--) {
            counting.get(i).run();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Each shown row must carry the count of the folder at its own adapter position, for
        // example "0/1" for an unticked folder, and never a count from the folder that row showed
        // before.
        for (int i = 0; i < folders.getChildCount(); i++) {
            FileItem folder = SelectionActivity.dataSetFour.folders.get(folders.getChildAdapterPosition(folders.getChildAt(i)));
            assertEquals(folder.name, folder.getSelectedCount() + "/1", text(folders.getChildAt(i), R.id.selected_number));
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h150dp")
    public void scrollingTheDocumentKindsKeepsAnUntickedKindUnticked() throws Exception {
        // A 150 dp screen and five more document kinds make the kinds list scroll.
        for (String kind : new String[]{"doc", "ppt", "xls", "txt", "zip"}) {
            file("Documents/report." + kind, 900);
        }
        launch();
        waitFor(SelectionActivity::allDataSetsReady);
        // the document kinds, as the Documents row opens them
        activity.showDocumentsFragment();
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) row(R.id.main_recycler, "PDF").findViewById(R.id.selection_checkbox)).performClick();
        for (int i = 0; i < 4; i++) {
            ((RecyclerView) activity.findViewById(R.id.main_recycler)).scrollBy(0, 100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first document group must still have nothing selected after its row was rebound.
        assertEquals(0, SelectionActivity.dataSetSix.groups.get(0).getSelectedCount());
    }

    @Test
    public void theCategoryListRegistersOnceWhenTheUserComesBackToIt() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        open();
        // The counts are taken before the Pictures folders are opened. They must be the same after
        // returning, so the category list does not register a second listener or observer.
        int listeners = ListenerRegistry.listeners.size();
        int observers = MessageSender.getInstance().observers.size();
        row(R.id.main_recycler, "Pictures").performClick();
        waitFor(() -> row(R.id.file_recycler, "Camera") != null);
        back();
        ready();
        assertEquals(listeners, ListenerRegistry.listeners.size());
        assertEquals(observers, MessageSender.getInstance().observers.size());
    }

    @Test
    public void longPressOpensAVideoInAViewer() throws Exception {
        open();
        // A long press on a video's thumbnail opens a viewer on the video's content URI, built the
        // same way as the photo's.
        row(R.id.main_recycler, "Videos").performClick();
        waitFor(() -> row(R.id.file_recycler, "Movies") != null);
        row(R.id.file_recycler, "Movies").performClick();
        waitFor(() -> row(R.id.videos_recycler, "clip") != null);
        row(R.id.videos_recycler, "clip").findViewById(R.id.video_thumb).performLongClick();
        assertEquals(Uri.parse("content://com.torteren.clone.copy.old.phone.data.app.files/files" + clip.getPath()), shadowOf(activity).getNextStartedActivity().getData());
    }
}
