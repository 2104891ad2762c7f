/*
 * Hosts the content-selection screen on the sending side: one placeholder container swaps among
 * category fragments, and seven static ListenerRegistry data sets hold what the user picked.
 * onCreate reads the target ssid from the intent and calls initialize before starting
 * SelectionInitRunnable on a new thread and showing MainFragment. When buttonOnClick finds the
 * device connected to that ssid, gatherSelectedItems merges every data set's selectedFiles into
 * selectedItems before SenderActivity starts. allDataSetsReady tells whether all seven sets exist
 * and have finished loading.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import c.d.b.a.a.d_2;
import c.d.b.a.a.h_2;
import app.sync.sender.MessageSender;
import app.discovery.SelectionInitRunnable;
import app.discovery.NoOpRunnable;
import app.discovery.SelectionToSenderTask;
import app.discovery.DismissDialogListener;
import app.discovery.SelectionExitListener;
import app.files.list.MainFragment;
import app.files.list.AppsFragment;
import app.files.list.DocxFragment;
import app.files.list.FileListFragment;
import app.files.list.MusicFoldersFragment;
import app.files.list.VideoFoldersFragment;
import app.model.FileEntry;
import app.model.ListenerRegistry;
import app.hotspot.FileUtils;
import app.hotspot.WifiConnector;

import com.torteren.clone.copy.old.phone.data.app.R;

import java.util.List;

public class SelectionActivity extends AppCompatActivity {
    /**
     * Volatile makes each reference written on one thread visible to readers on another without
     * locking; being static, the sets outlive any single instance of this activity.
     */
    public static volatile ListenerRegistry dataSetOne, dataSetTwo, dataSetThree, dataSetFour, dataSetFive, dataSetSix, dataSetSeven;
    public static List<Boolean> resultFlags;
    /**
     * Filled by gatherSelectedItems, which only appends, so each call adds the current selections
     * again.
     */
    public static List<FileEntry> selectedItems;
    public String ssid;
    public h_2 interstitialAd;
    public WifiConnector connectionManager = null;

    /**
     * Tests null before loaded, because reading loaded on a null set would throw. For example, six
     * loaded sets with dataSetSeven still null give false.
     */
    public static boolean allDataSetsReady() {
        if (dataSetOne != null && dataSetTwo != null && dataSetThree != null && dataSetFive != null && dataSetFour != null && dataSetSix != null && dataSetSeven != null) {
            if (dataSetOne.loaded && dataSetTwo.loaded && dataSetThree.loaded && dataSetFive.loaded && dataSetFour.loaded && dataSetSix.loaded && dataSetSeven.loaded) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false at the first false element. For an empty list, k and size are both 0, so the
     * result is true. A null element throws when it is unboxed.
     */
    public static Boolean allTrue(List<Boolean> lst) {
        int k = 0;
        for (Boolean l : lst) {
            if (l) {
                k++;
            } else {
                return false;
            }
        }

        if (k == lst.size()) {
            return true;
        }
        return false;
    }

    public void buttonOnClick(View v) {
        if (interstitialAd.a()) {
            interstitialAd.a_4.c();
        } else {
            // Compares the live connection with the ssid from the launching intent; if it does not
            // match, only a toast appears and nothing is gathered or started.
            if (connectionManager.isConnectedTo(ssid)) {
                gatherSelectedItems();
                startActivity(new Intent(this, SenderActivity.class));
            } else {
                Toast.makeText(this, "There is problem with connection", Toast.LENGTH_SHORT).show();

            }
        }
        // Registered on interstitialAd after whichever branch ran, built with this activity.
        interstitialAd.a(new SelectionToSenderTask(this));


    }

    public void gatherSelectedItems() {
        // Merge order is one, two, five, three, four, six, seven; every data set must be non-null
        // by now, which allDataSetsReady can confirm beforehand.
        selectedItems.addAll(dataSetOne.selectedFiles);
        selectedItems.addAll(dataSetTwo.selectedFiles);
        selectedItems.addAll(dataSetFive.selectedFiles);
        selectedItems.addAll(dataSetThree.selectedFiles);
        selectedItems.addAll(dataSetFour.selectedFiles);
        selectedItems.addAll(dataSetSix.selectedFiles);
        selectedItems.addAll(dataSetSeven.selectedFiles);
    }

    public void loadInterstitialAd() {
        interstitialAd.a_4.a(new d_2().a().a);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_selection);
        // initialize runs before the background thread starts, so interstitialAd and resultFlags are set up
        // first.
        connectionManager = WifiConnector.getInstance(this);
        // Null when the intent carries no "ssid" extra, as happens when RoleActivity's test button
        // opens this screen.
        ssid = getIntent().getStringExtra("ssid");
        initialize();
        MessageSender.getInstance();
        Thread initialization = new Thread(new SelectionInitRunnable(this));
        initialization.start();
        showMainFragment();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // Back shows the exit dialog instead of finishing the activity.
        showExitDialog();
    }


    /**
     * Each show method replaces whatever sits in my_placeholder with a new fragment instance and
     * adds no back stack entry, so Back never returns to the previous category.
     */
    public void showApplicationsFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.my_placeholder, new AppsFragment());
        transaction.commit();

    }

    public void showDocumentsFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.my_placeholder, new DocxFragment());
        transaction.commit();


    }

    public void showMainFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.my_placeholder, new MainFragment());
        transaction.commit();


    }

    public void showAudioFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.my_placeholder, new MusicFoldersFragment());
        transaction.commit();


    }

    public void showPicturesFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.my_placeholder, new FileListFragment());
        transaction.commit();

    }

    public void showVideosFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.my_placeholder, new VideoFoldersFragment());
        transaction.commit();

    }

    /**
     * General form of the show methods, for a fragment the caller builds.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.my_placeholder, fragment);
        transaction.commit();
    }

    public void initialize() {
        interstitialAd = new h_2(this);
        interstitialAd.a(this.getResources().getString(R.string.interstitial));
        loadInterstitialAd();
        // Reset on each initialize, because the field is static and would otherwise keep flags
        // from an earlier instance of this screen.
        resultFlags = null;
        FileUtils.createTrueList(FileUtils.buildCategories(this).size());

        AsyncTask.execute(new NoOpRunnable(this));


    }


    /**
     * Builds a new dialog from exit_layout on every Back press. No gets a DismissDialogListener
     * holding this very dialog, and Yes gets a SelectionExitListener built with this activity.
     */
    public void showExitDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = this.getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.exit_layout, null);

        dialogBuilder.setView(dialogView);

        Button yes, no;
        no = dialogView.findViewById(R.id.no);
        yes = dialogView.findViewById(R.id.yes);


        AlertDialog alertDialog = dialogBuilder.create();


        no.setOnClickListener(new DismissDialogListener(this, alertDialog));


        yes.setOnClickListener(new SelectionExitListener(this));


        alertDialog.show();


    }

}
