/*
 * Runs the first screen: it starts loading an interstitial and asks for missing runtime
 * permissions on Android 6.0 and later. On every resume it points a spotlight overlay at the start
 * button. letsStart either shows the loaded ad or disables the button and opens RoleActivity, and
 * in both cases installs StartRoleTask as the ad listener. onResume makes the button clickable
 * again, undoing that disable when the user returns.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.a.a.d_2;
import c.d.b.a.a.h_2;
import app.discovery.StartRoleTask;
import app.hotspot.PermissionManager;
import spotlight.animation.SpotlightCircle;
import spotlight.target.ViewTarget;
import app.ui.animation.CollapsiblePanel;

import com.torteren.clone.copy.old.phone.data.app.R;

public class StartActivity extends AppCompatActivity {
    public Button startButton;
     public PermissionManager permissionHelper;
    /**
     * Passed to the overlay's setUsageId each time onResume builds it.
     */
    public String usageId= "startActivity";

    public h_2 interstitialAd;

    public void loadInterstitial() {
        interstitialAd.a_4.a(new d_2().a().a);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        this.startButton = findViewById(R.id.start_btn);
        //Creating the interstitial ad
        interstitialAd = new h_2(StartActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        loadInterstitial();
        //verifying permission helper
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.permissionHelper = PermissionManager.getInstance(this);
            if (!permissionHelper.hasAllPermissions()) {
                // The manager gets this activity through its field just before it requests.
                permissionHelper.activity = this;
                permissionHelper.requestPermissions();
            }
        }
    }


    /**
     * When the ad shows, navigation is left to StartRoleTask. Otherwise the button is disabled
     * so a double tap cannot open RoleActivity twice.
     */
    public void letsStart(View view) {
        //Show interstitial before starting next activity
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }else{
            startButton.setClickable(false);
            Intent in = new Intent(this, RoleActivity.class);
            startActivity(in);
        }

        //add a listener to interstitial ads
        interstitialAd.setAdListener(new StartRoleTask(StartActivity.this));
    }


    @Override
    public void onResume() {
        // Re-enables the button that letsStart disabled before opening RoleActivity.
        startButton.setClickable(true);
        // A fresh overlay is built and shown on every resume, not just the first.
        CollapsiblePanel pgr=new CollapsiblePanel(this);
        pgr.setIntroAnimationDuration(400L);
        pgr.setRevealAnimationEnabled(true);
        pgr.setPerformClick(true);
        pgr.setFadingTextDuration(400L);
        pgr.setHeadingTvColor(Color.parseColor("#ffffff"));
        pgr.setHeadingTvSize(32);
        pgr.setHeadingTvText("Lets Start");
        pgr.setSubHeadingTvColor(Color.parseColor("#ffffff"));
        pgr.setSubHeadingTvSize(16);
        pgr.setSubHeadingTvText("Click and choose\nyour device role.");
        pgr.setMaskColor(Color.parseColor("#88000000"));
        ViewTarget view=new ViewTarget(this.startButton);
        pgr.setTargetView(view);
        pgr.setLineAnimationDuration(400L);
        pgr.setLineAndArcColor(Color.parseColor("#3B63FF"));
        // Dismiss-on-touch is set twice and the later false wins, so a touch outside the circle
        // does not close the overlay until its texts have shown.
        pgr.setDismissOnTouch(true);
        pgr.setDismissOnBackPress(true);

        pgr.setDismissOnTouch(false);

        pgr.setUsageId(usageId);

        pgr.setCircleShape(new SpotlightCircle(pgr.target,pgr.padding));
        if(pgr.dismissOnBackPress){
            pgr.takeFocus();
        }
        pgr.show(this);
        super.onResume();
    }





}
