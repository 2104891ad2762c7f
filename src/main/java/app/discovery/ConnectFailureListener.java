/*
 * Handles a failed connection request started by RetryClickListener: it makes the device list and
 * its title visible again and shows a short toast saying the connection request could not be
 * generated.
 */
package app.discovery;

import android.view.View;
import android.widget.Toast;

public class ConnectFailureListener implements c.d.b.a.l.d_2 {

    public final RetryClickListener owner;

    public ConnectFailureListener(RetryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(Exception e) {
        owner.owner.discovery.devicesLayout.setVisibility(View.VISIBLE);
        owner.owner.discovery.devicesTitle.setVisibility(View.VISIBLE);
        // notify on failure
        Toast.makeText(owner.owner.discovery.getApplicationContext(), "Could not generate connection request", Toast.LENGTH_SHORT).show();
    }
}
