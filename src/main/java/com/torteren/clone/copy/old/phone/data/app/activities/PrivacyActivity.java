/*
 * Gate in front of StartActivity. The "accept" flag in the private "policy" preferences decides
 * whether to show the policy layout or forward straight on and finish. Accepting stores the flag,
 * so later launches skip the policy. Declining only finishes, so the policy shows again next time.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torteren.clone.copy.old.phone.data.app.R;

/**
 * Shows the privacy policy until the user has accepted it.
 * */
public class PrivacyActivity extends AppCompatActivity
{

    public SharedPreferences preferences;

    public void onAcceptClick(View view)
    {
        // apply() updates the in-memory value at once and writes to disk in the background.
        // finish() keeps this screen off the back stack.
        preferences.edit().putBoolean("accept", true).apply();
        Intent intent = new Intent(this, StartActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("policy", MODE_PRIVATE);
        if (!preferences.getBoolean("accept", false))
        {
            setContentView(R.layout.activity_privacy);
        }
        else
        {
            Intent intent = new Intent(this, StartActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public void onDeclineClick(View view)
    {
        finish();
    }
}
