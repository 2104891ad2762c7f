/*
 * Callback attached to the request built in DiscoveryClickListener; its a method hides the device
 * list and its title, the same state the click itself set.
 */
package app.discovery;

import android.view.View;

public class ConnectHideListener implements c.d.b.a.l.e {

    public final DiscoveryClickListener parent;

    public ConnectHideListener(DiscoveryClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(Object o) {
        parent.owner.discovery.devicesLayout.setVisibility(View.GONE);
        parent.owner.discovery.devicesTitle.setVisibility(View.GONE);
    }
}
