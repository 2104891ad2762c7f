package com.torteren.clone.copy.old.phone.data.app.activities;

import android.os.Bundle;

import b.b.a.s;

import com.torteren.clone.copy.old.phone.data.app.R;

/**
 * Only shows the installation screen layout.
 */
public class AppInstallationActivity extends s
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_installation);
    }
}
