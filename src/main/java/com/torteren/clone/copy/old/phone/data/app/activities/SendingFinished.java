package com.torteren.clone.copy.old.phone.data.app.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torteren.clone.copy.old.phone.data.app.R;

/**
 * Shown once every byte has been sent: says the sending is complete.
 */
public class SendingFinished extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only inflates the layout; it reads no extras and starts nothing.
        setContentView(R.layout.activity_sending_finished);
    }
}
