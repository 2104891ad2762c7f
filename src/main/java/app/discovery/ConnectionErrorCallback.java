/*
 * Receives an exception from the task built in ConnectClickListener. It shows the retry button and
 * the device list again and shows a short toast saying the request could not be made.
 */
package app.discovery;

import android.view.View;
import android.widget.Toast;

import c.d.b.a.l.d_2;

public class ConnectionErrorCallback implements d_2 {
    public final ConnectClickListener owner;

    public ConnectionErrorCallback(ConnectClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(Exception e) {
        // The devices title stays hidden and the progress indicator stays visible, because neither
        // is reset here.
        owner.owner.discovery.retryButton.setVisibility(View.VISIBLE);
        owner.owner.discovery.devicesLayout.setVisibility(View.VISIBLE);
        Toast.makeText(owner.owner.discovery.getApplicationContext(), "Could not generate connection request", Toast.LENGTH_SHORT).show();
    }
}
