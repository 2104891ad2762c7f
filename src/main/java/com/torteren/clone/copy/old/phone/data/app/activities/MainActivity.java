/*
 * Entry screen with two buttons: OpenServerClick handles the server button and OpenClientClick the
 * client button, each given this activity. onCreate also passes the app_id string resource to
 * A.a().a(...) and, on newer Android versions, requests any missing permissions through
 * PermissionManager.
 */
package com.torteren.clone.copy.old.phone.data.app.activities;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.a.g.a.A;

import app.discovery.OpenClientClick;
import app.discovery.OpenServerClick;
import app.hotspot.PermissionManager;

import com.torteren.clone.copy.old.phone.data.app.R;

public class MainActivity extends AppCompatActivity
{
    public Button serverButton;
    public Button clientButton;
    public PermissionManager permissionManager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Components
        serverButton = findViewById(R.id.btn_server);
        clientButton = findViewById(R.id.btn_client);

        // ADMOB INITIALIZATION
        String appId = getResources().getString(R.string.app_id);
        A.a().a(this, appId, null, null);

        // BUTTON CLICKERS
        serverButton.setOnClickListener(new OpenServerClick(this));
        clientButton.setOnClickListener(new OpenClientClick(this));

        // Android 6 permission check
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // Below API 23 permissions are granted at install, so the check is skipped there. The
            // activity field is set to this screen just before requesting, and only when some
            // permission is missing.
            permissionManager = PermissionManager.getInstance(this);
            if (!permissionManager.hasAllPermissions())
            {
                permissionManager.activity = this;
                permissionManager.requestPermissions();
            }
        }
    }
}
