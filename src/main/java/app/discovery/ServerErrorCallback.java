/*
 * Receives an exception on behalf of DiscoveryClickListener and reaches the discovery activity
 * through that listener's owner. It shows the retry button, the device list and a short failure
 * toast.
 */
package app.discovery;

import android.view.View;
import android.widget.Toast;

import c.d.b.a.l.d_2;

public class ServerErrorCallback implements d_2 {
    public final DiscoveryClickListener owner;

    public ServerErrorCallback(DiscoveryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(Exception e) {
        owner.owner.discovery.retryButton.setVisibility(View.VISIBLE);
        owner.owner.discovery.devicesLayout.setVisibility(View.VISIBLE);
        Toast.makeText(owner.owner.discovery.getApplicationContext(), "Could not generate connection request", Toast.LENGTH_SHORT).show();
    }
}
