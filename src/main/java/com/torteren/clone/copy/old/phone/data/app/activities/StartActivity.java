package com.torteren.clone.copy.old.phone.data.app.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torteren.clone.copy.old.phone.data.app.listeners.StartAdListener;
import com.torteren.clone.copy.old.phone.data.app.utils.PermissionHelper;
import spotlight.animation.a_2;
import spotlight.target.c_2;
import app.ui.animation.k;

import com.torteren.clone.copy.old.phone.data.app.R;

public class StartActivity extends AppCompatActivity {
    public Button startButton;
     public PermissionHelper permissionHelper;
    public String usageId= "startActivity";

    public InterstitialAd interstitialAd;

    /**
     * Each call issues a fresh ad request for the same interstitial.
     */
    public void loadInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        this.startButton = findViewById(R.id.start_btn);
        //Creating the interstitial ad
        interstitialAd = new InterstitialAd(StartActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        loadInterstitial();
        //verifying permission helper
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.permissionHelper = PermissionHelper.getInstance(this);
            if (!permissionHelper.hasAllPermissions()) {
                // Setting the helper's current activity before the request lets the result go back
                // to this screen.
                permissionHelper.currentActivity = this;
                permissionHelper.requestPermissions();
            }
        }
    }


    /**
     * When the ad shows, navigation is left to StartAdListener. Otherwise the button is disabled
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
        interstitialAd.setAdListener(new StartAdListener(StartActivity.this));
    }


    /**
     * Re-enables the button on every return and rebuilds the intro overlay around it.
     */
    @Override
    public void onResume() {
        startButton.setClickable(true);
        k pgr=new k(this);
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
        k.a(pgr, Color.parseColor("#88000000"));
        c_2 view=new c_2(this.startButton);
        pgr.setTargetView(view);
        pgr.setLineAnimationDuration(400L);
        pgr.setLineAndArcColor(Color.parseColor("#3B63FF"));
        // Dismiss-on-touch is set twice and the later false wins, so a touch does not close the
        // overlay.
        pgr.setDismissOnTouch(true);
        pgr.setDismissOnBackPress(true);

        pgr.setDismissOnTouch(false);

        // The usage id keys whether this intro has already been shown.
        pgr.setUsageId(usageId);

        pgr.setCircleShape(new a_2(k.c(pgr),k.d(pgr)));
        if(k.e(pgr)){
            k.f(pgr);
        }
        k.b(pgr, this);
        super.onResume();
    }





}
