/*
 * Tests for the app's opening flow and the screens around it. The flow runs from the privacy gate
 * built from AppStart.launchIntent, through StartActivity and its permission request, to
 * RoleActivity, whose buttons lead to each phone's screen. Other tests cover RoleActivity's GPS,
 * Bluetooth and write-settings dialogs, its back-press rating dialog, and its export of contacts
 * and calendar events to CSV. The rest cover the Bluetooth dialog on DiscoveryOld, the
 * AppInstallationActivity layout, and FileUtils.listFilesRecursive passing over a folder it cannot
 * read. Helpers build any activity an intent names, read the next launched intent, and open
 * RoleActivity after setting GPS and Bluetooth.
 */
package com.torteren.clone.copy.old.phone.data.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torteren.clone.copy.old.phone.data.app.activities.AppInstallationActivity;
import com.torteren.clone.copy.old.phone.data.app.activities.BroadCastingNew;
import com.torteren.clone.copy.old.phone.data.app.activities.DiscoveryOld;
import com.torteren.clone.copy.old.phone.data.app.activities.RoleActivity;
import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;
import com.torteren.clone.copy.old.phone.data.app.activities.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.hotspot.FileUtils;
import device.DeviceProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Robolectric gives each test a fresh application, so preferences and granted permissions
     * start empty.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<? extends Activity> start(Intent intent) throws Exception {
        // The class is looked up from the intent's component name, so any intent that a screen
        // launched can be opened as the next screen. asSubclass throws ClassCastException if the
        // class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private Activity launcher() throws Exception {
        // Builds and sets up the activity named by the app's launch intent.
        return start(AppStart.launchIntent("")).get();
    }

    private Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * GPS and Bluetooth are set before RoleActivity is built, because the screen's checks run
     * during setup.
     */
    private RoleActivity role(boolean gps, boolean bluetooth) throws Exception {
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
        return (RoleActivity) start(new Intent(app, RoleActivity.class)).get();
    }

    @Test
    public void privacyGateShowsPolicyUntilAccepted() throws Exception {
        Activity privacy = launcher();
        // Declining finishes the gate and opens nothing.
        privacy.findViewById(R.id.decline).performClick();
        assertTrue(privacy.isFinishing());
        assertNull(next(privacy));

        privacy = launcher();
        // Accepting opens StartActivity.
        privacy.findViewById(R.id.accept).performClick();
        assertEquals(StartActivity.class.getName(), next(privacy).getComponent().getClassName());

        // The acceptance is remembered: a third launch shows no accept button and forwards to
        // StartActivity at once.
        privacy = launcher();
        assertNull(privacy.findViewById(R.id.accept));
        assertTrue(privacy.isFinishing());
        assertEquals(StartActivity.class.getName(), next(privacy).getComponent().getClassName());
    }

    @Test
    public void startScreenAsksPermissionsAndOpensRoleOnce() throws Exception {
        Activity privacy = launcher();
        privacy.findViewById(R.id.accept).performClick();
        ActivityController<? extends Activity> controller = start(next(privacy));
        StartActivity startScreen = (StartActivity) controller.get();
        // StartActivity asks for its permissions as soon as it opens, with request code 5.
        assertEquals(5, shadowOf(startScreen).getLastRequestedPermission().requestCode);

        // The start button is disabled after it opens RoleActivity, so a second tap cannot open it
        // twice. A pause followed by a resume, as when the user comes back, enables it again.
        startScreen.findViewById(R.id.start_btn).performClick();
        assertEquals(RoleActivity.class.getName(), next(startScreen).getComponent().getClassName());
        assertFalse(startScreen.startButton.isClickable());
        controller.pause().resume();
        assertTrue(startScreen.startButton.isClickable());
    }

    @Test
    public void roleOpensTheScreenForEachPhone() throws Exception {
        // GPS and Bluetooth are on, so each button opens its screen without a dialog: sendRound
        // opens DiscoveryOld, btn_new_phone opens BroadCastingNew and test opens
        // SelectionActivity.
        RoleActivity role = role(true, true);
        role.findViewById(R.id.sendRound).performClick();
        assertEquals(DiscoveryOld.class.getName(), next(role).getComponent().getClassName());
        role.findViewById(R.id.btn_new_phone).performClick();
        assertEquals(BroadCastingNew.class.getName(), next(role).getComponent().getClassName());
        role.findViewById(R.id.test).performClick();
        assertEquals(SelectionActivity.class.getName(), next(role).getComponent().getClassName());
    }

    @Test
    public void roleChecksGpsBluetoothAndWriteSettings() throws Exception {
        // Write-settings access is denied through AppOps, so the screen must ask for it after the
        // GPS dialog.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        RoleActivity role = role(false, true);
        // With GPS off, tapping the old-phone button shows the GPS dialog and disables the button
        // until the dialog is answered.
        role.findViewById(R.id.btn_old_phone).performClick();
        assertFalse(role.oldPhoneButton.isClickable());
        // The positive button opens the location settings and re-enables the old-phone button.
        click(role.gpsDialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next(role).getAction());
        assertTrue(role.oldPhoneButton.isClickable());
        // The next dialog asks for write-settings access, and its positive button opens that
        // settings page.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, next(role).getAction());
        // On the next tap, the negative button of the latest dialog finishes the screen.
        role.findViewById(R.id.btn_old_phone).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(role.isFinishing());

        // This time write settings are allowed and GPS is on, but Bluetooth is off, so
        // receiveRound shows the Bluetooth dialog. okg turns Bluetooth on and restarts the screen
        // by finishing it and opening RoleActivity again.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        role = role(true, false);
        role.findViewById(R.id.receiveRound).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okg).performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(role.isFinishing());
        assertEquals(RoleActivity.class.getName(), next(role).getComponent().getClassName());

        // Cancelling the Bluetooth dialog just finishes the screen.
        role = role(true, false);
        role.findViewById(R.id.receiveRound).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(role.isFinishing());
    }

    /**
     * The click is followed by idling the main looper, so work that the button posts has run
     * before the caller asserts.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backShowsRateUs() throws Exception {
        // Back shows the exit dialog. "yes" opens the store page for this package, and "no"
        // finishes the screen.
        RoleActivity role = role(true, true);
        role.onBackPressed();
        role.exitDialog.findViewById(R.id.yes).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), next(role).getDataString());
        role.onBackPressed();
        role.exitDialog.findViewById(R.id.no).performClick();
        assertTrue(role.isFinishing());
    }

    @Test
    public void roleExportsContactsAndCalendarToCsv() throws Exception {
        // Both authorities are served by DeviceProvider, so the resolver's contact and calendar
        // queries reach its rows.
        Robolectric.setupContentProvider(DeviceProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(DeviceProvider.class, CalendarContract.AUTHORITY);
        DeviceProvider.addContact(app.getContentResolver(), "Ann Smith", "555-0100");
        ContentValues event = new ContentValues();
        event.put(Events.CALENDAR_ID, 1);
        event.put(Events.TITLE, "Dentist");
        event.put(Events.DESCRIPTION, "checkup");
        event.put(Events.DTSTART, 1700000000000L);
        event.put(Events.DTEND, 1700003600000L);
        app.getContentResolver().insert(Events.CONTENT_URI, event);
        // a recurring event has no end
        event.put(Events.TITLE, "Standup");
        event.put(Events.DESCRIPTION, "daily");
        event.putNull(Events.DTEND);
        app.getContentResolver().insert(Events.CONTENT_URI, event);
        // Grants every permission the manifest asks for, so the export can read contacts and
        // calendar events.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);

        // Opening RoleActivity starts the export in the background. The loop waits up to 100 × 100
        // ms until the calendar file exists and holds "daily", which means the second row has been
        // written.
        role(true, true);
        File calendar = new File(FileUtils.csvDir, "my_test_calendar.csv");
        for (int i = 0; i < 100 && !(calendar.exists() && Files.readString(calendar.toPath()).contains("daily")); i++) {
            Thread.sleep(100);
        }
        // Both events share one start time, so one formatted value serves both rows. The missing
        // end is written as an empty quoted field.
        String start = FileUtils.formatTimestamp(1700000000000L);
        assertEquals("\"Dentist\",\"" + start + "\",\"" + FileUtils.formatTimestamp(1700003600000L) + "\",\"checkup\"\n"
                + "\"Standup\",\"" + start + "\",\"\",\"daily\"\n", Files.readString(calendar.toPath()));
        // The contact file starts with a header row, followed by one quoted row per contact.
        assertEquals("\"Contact Name\",\"Phone Number\"\n\"Ann Smith\",\"555-0100\"\n",
                Files.readString(new File(FileUtils.csvDir, "my_test_contact.csv").toPath()));
    }

    @Test
    public void bluetoothGateOnANearbyScreen() throws Exception {
        // With Bluetooth off, DiscoveryOld must show its okg dialog as soon as it opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        start(new Intent(app, DiscoveryOld.class));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.okg).isShown());

        // With Bluetooth on, the screen opens without the dialog. A broadcast saying Bluetooth
        // went off is then delivered by idling, and the ok button of the dialog it brings up
        // finishes the screen.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity discovery = start(new Intent(app, DiscoveryOld.class)).get();
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(discovery.isFinishing());
    }

    @Test
    public void appInstallationShowsItsLayout() throws Exception {
        Activity screen = start(new Intent(app, AppInstallationActivity.class)).get();
        // The first child of the content view is a TextView holding the screen's title text.
        assertEquals("App installation", ((TextView) ((ViewGroup) shadowOf(screen).getContentView()).getChildAt(0)).getText().toString());
    }

    @Test
    public void documentsScanPassesOverAFolderItCannotRead() throws Exception {
        // The root holds one .txt file and a link to a folder that does not exist. The scan must
        // skip the link and still count the one text file.
        File root = Files.createTempDirectory("docs").toFile();
        Files.write(new File(root, "notes.txt").toPath(), "x".getBytes());
        // a folder link whose target is gone cannot be listed
        Files.createSymbolicLink(new File(root, "old").toPath(), new File(root, "removed").toPath());
        assertEquals(1, FileUtils.listFilesRecursive(app, root.getPath(), file -> file.getName().endsWith(".txt")).size());
    }
}
