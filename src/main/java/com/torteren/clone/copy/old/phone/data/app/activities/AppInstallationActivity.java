/*
 * Shows the activity_app_installation layout and does nothing else; it keeps no state and has no
 * handlers.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torteren.clone.copy.old.phone.data.app.R;

public class AppInstallationActivity extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_installation);
    }
}
