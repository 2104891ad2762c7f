/*
 * Lets the user pick the old-phone or new-phone role and opens the matching transfer screen.
 * onCreate finds the two role buttons and the ad views. On API 23+ it then either starts
 * PreloadTask right away, when PermissionManager reports every permission granted, or asks for
 * them and starts PreloadTask from onRequestPermissionsResult once request code 5 returns fully
 * granted. PreloadTask runs the FileUtils contact and calendar exports on a pool thread. Both role
 * clicks go through openDiscovery or openBroadcasting, which check GPS and then Bluetooth, and
 * onResume re-enables the buttons that a click disabled.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import c.d.b.a.a.d_2;
import c.d.b.a.a.e_2;
import c.d.b.a.a.h_2;
import c.d.b.a.g.a.A;
import app.discovery.RoleActivityStateListener;
import app.discovery.WriteSettingsClick;
import app.discovery.PermissionGrantedCallback;
import app.discovery.PermissionDeniedCallback;
import app.discovery.DialogCancelClick;
import app.discovery.LocationSettingsClick;
import app.discovery.DismissExitClick;
import app.discovery.RoleActivityClickListener;
import app.discovery.BluetoothActivity;
import app.discovery.CancelFinishClick;
import app.hotspot.FileUtils;
import app.hotspot.PermissionManager;

import com.google.android.gms.ads.AdView;
import com.torteren.clone.copy.old.phone.data.app.R;

public class RoleActivity extends BluetoothActivity {
    /**
     * Only permission results carrying this code can start the preload in
     * onRequestPermissionsResult; all other codes are ignored there.
     */
    public static final int PERMISSIONS_ACTIVITY_RESPONCE_CODE = 5;
    /**
     * Both role buttons are made unclickable just before a navigation starts and clickable again
     * in onResume, so a quick second tap cannot launch a second screen.
     */
    public RelativeLayout oldPhoneButton;
    public RelativeLayout newPhoneButton;
    public AdView bannerAd;
    public h_2 interstitialAd;
    public PermissionManager permissionHelper;
    /**
     * These dialog references exist so onDestroy can dismiss whatever is still showing; each is
     * overwritten when its dialog is built again.
     */
    public AlertDialog gpsDialog;
    public AlertDialog exitDialog;
    public AlertDialog writeSettingsDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role_new);
        String appId = this.getResources().getString(R.string.app_id);
        A.a().a(this, appId, null, null);
        oldPhoneButton = findViewById(R.id.btn_old_phone);
        newPhoneButton = findViewById(R.id.btn_new_phone);
        interstitialAd = new h_2(this);
        interstitialAd.a(this.getResources().getString(R.string.interstitial));
        loadInterstitialAd();
        bannerAd = findViewById(R.id.banner);
        loadBannerAd();
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        // Below API 23 the permissions are granted at install, so PreloadTask runs without a
        // check or request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionHelper = PermissionManager.getInstance(this);
            if (permissionHelper.hasAllPermissions()) {
                try {
                    PreloadTask precache = new PreloadTask();
                    // Inside the API 23 branch this check is always true, so executeOnExecutor is
                    // the path taken; the pool executor lets the export run beside other
                    // AsyncTasks rather than queue behind them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        precache.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
                    } else {
                        precache.execute((Void[]) null);
                    }
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }
            } else {
                // The helper gets this activity before the request; when every permission comes
                // back granted, onRequestPermissionsResult starts the preload that this branch
                // skipped.
                permissionHelper.activity = this;
                permissionHelper.requestPermissions();
            }
        } else {
            new PreloadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
        }

    }

    /**
     * Old-phone clicks (btn_old_phone, sendRound) lead to openDiscovery and new-phone clicks
     * (btn_new_phone, receiveRound) lead to openBroadcasting. When interstitialAd.a() is true,
     * only interstitialAd.a_4.c() runs in place of the navigation. In either case, a callback
     * built with this activity is then registered on interstitialAd.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_old_phone:
            case R.id.sendRound:
                if (interstitialAd.a()) {
                    interstitialAd.a_4.c();
                } else {
                    // Disabling both buttons before navigating blocks a repeat tap; onResume turns
                    // them back on when the user returns.
                    newPhoneButton.setClickable(false);
                    oldPhoneButton.setClickable(false);
                    openDiscovery();
                }
                interstitialAd.a(new PermissionDeniedCallback(this));
                break;
            case R.id.btn_new_phone:
            case R.id.receiveRound:
                if (interstitialAd.a()) {
                    interstitialAd.a_4.c();
                } else {
                    newPhoneButton.setClickable(false);
                    oldPhoneButton.setClickable(false);
                    openBroadcasting();
                }
                interstitialAd.a(new PermissionGrantedCallback(this));
                break;
            // Opens SelectionActivity directly, with no GPS, Bluetooth or ad step and without an
            // ssid extra.
            case R.id.test:
                startActivity(new Intent(this, SelectionActivity.class));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If any permission is still missing, nothing starts and no new request is made here.
        if ((requestCode == PERMISSIONS_ACTIVITY_RESPONCE_CODE)) {
            if (permissionHelper.hasAllPermissions()) {
                try {
                    PreloadTask precache = new PreloadTask();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        precache.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
                    } else {
                        precache.execute((Void[]) null);
                    }
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }
            }
        }
    }

    public void loadInterstitialAd() {
        interstitialAd.a_4.a(new d_2().a().a);
    }


    /**
     * Returns true only when the GPS provider is on. Otherwise it shows a non-cancelable Yes/No
     * dialog and returns false at once without waiting for the answer, so false means the user was
     * prompted, not that the prompt was refused.
     */
    public boolean checkGpsEnabled() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Your GPS seems to be disabled, do you want to enable it?").setCancelable(false).setPositiveButton("Yes", new LocationSettingsClick(this)).setNegativeButton("No", new DialogCancelClick(this));
            // Kept in gpsDialog so onDestroy can dismiss it; a second call replaces the earlier
            // reference.
            gpsDialog = builder.create();
            gpsDialog.show();
        }

        return false;
    }


    /**
     * Static wrappers take the activity explicitly, so helper objects that hold a RoleActivity can
     * trigger the same navigation as a button click.
     */
    public static void launchBroadcasting(RoleActivity activity) {
        activity.openBroadcasting();
    }


    public static void launchDiscovery(RoleActivity activity) {
        activity.openDiscovery();
    }


    /**
     * Back does not finish the activity directly; it shows the rate-us dialog. Any exception while
     * building that dialog is only printed, and the screen stays open.
     */
    @Override
    public void onBackPressed() {
        try {
            showRateUsDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing any dialog still shown before super.onDestroy keeps its window from outliving
        // the activity; nulling each field means a later check finds none.
        if (gpsDialog != null) {
            gpsDialog.dismiss();
            gpsDialog = null;
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        if (writeSettingsDialog != null) {
            writeSettingsDialog.dismiss();
            writeSettingsDialog = null;
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        // Runs on every resume, including the first after onCreate, so both button views must have
        // been found in onCreate.
        newPhoneButton.setClickable(true);
        oldPhoneButton.setClickable(true);
        super.onResume();
    }

    public void loadBannerAd() {
        e_2 adRequest = new d_2().a();
        bannerAd.a(adRequest);
        bannerAd.setAdListener(new RoleActivityStateListener(this));
    }

    public void requestWriteSettingsPermission() {
        // Settings.System.canWrite exists only from API 23, and both callers reach this method
        // only inside an SDK >= M branch. When access is already granted, nothing is shown.
        boolean hasAccess = Settings.System.canWrite(getApplicationContext());
        if (!hasAccess) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so the dialog closes only through Yes (WriteSettingsClick) or No
            // (CancelFinishClick).
            builder.setMessage("We need 'Write system settings' permission to be allowed for this application to work properly. Do you want to allow? ").setCancelable(false)
                    .setPositiveButton("Yes",
                            new WriteSettingsClick(this))
                    .setNegativeButton("No", new CancelFinishClick(this));
            writeSettingsDialog = builder.create();
            writeSettingsDialog.show();
        }
    }

    /**
     * Builds a fresh dialog from rate_us_layout on each call and stores it in exitDialog,
     * replacing any earlier reference. Its No and Yes buttons get listeners built with this
     * activity.
     */
    public void showRateUsDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        View dialogView = this.getLayoutInflater().inflate(R.layout.rate_us_layout, null);

        dialogBuilder.setView(dialogView);

        Button yes, no;
        no = dialogView.findViewById(R.id.no);
        yes = dialogView.findViewById(R.id.yes);

        exitDialog = dialogBuilder.create();

        no.setOnClickListener(new DismissExitClick(this));

        yes.setOnClickListener(new RoleActivityClickListener(this));
        exitDialog.show();
    }


    /**
     * && short-circuits: checkBluetoothEnabled runs only when GPS is on. Any false result, either
     * from GPS or from Bluetooth, falls to the write-settings prompt on API 23+.
     */
    public final void openBroadcasting() {
        if (checkGpsEnabled() && checkBluetoothEnabled()) {
            startActivity(new Intent(this, BroadCastingNew.class));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestWriteSettingsPermission();
        }
    }


    /**
     * Same gate as openBroadcasting: Bluetooth is checked only if GPS is on, success opens
     * DiscoveryOld, and on API 23+ a failure leads to the write-settings prompt.
     */
    public final void openDiscovery() {
        if (checkGpsEnabled() && checkBluetoothEnabled()) {
            startActivity(new Intent(this, DiscoveryOld.class));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestWriteSettingsPermission();
        }
    }

    @SuppressLint("StaticFieldLeak")
    class PreloadTask extends AsyncTask<Void, Integer, String> {

        public String TAG = PreloadTask.class.getSimpleName();

        public PreloadTask() {}

        @Override
        public void onPreExecute() {

            super.onPreExecute();
            Log.d(TAG + " PreExceute", "On pre Exceute......");
        }

        @Override
        public String doInBackground(Void... arg0) {

            Log.d(TAG + " DoINBackGround", "On doInBackground...");
            // Contacts are exported before the calendar, both off the main thread; the returned
            // string goes only to onPostExecute, which does nothing with it.
            FileUtils.exportContactsCsv(RoleActivity.this);
            FileUtils.exportCalendarCsv(RoleActivity.this);
            return "You are at PostExecute";
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);


        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is read without a length check, so any progress update must carry at least
            // one value.
            Log.d(TAG + " onProgressUpdate", "You are in progress update ... " + values[0]);

        }
    }
}
