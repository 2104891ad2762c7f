/*
 * Attached to the request task through the j.a overload. When called, it makes the discovery
 * activity's retry button and device list visible again.
 */
package app.discovery;

import android.view.View;

import c.d.b.a.l.e;

public class ServerConnectedCallback implements e {

    public final ServerConnectClickListener owner;

    public ServerConnectedCallback(ServerConnectClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object obj) {
        owner.owner.discovery.retryButton.setVisibility(View.VISIBLE);
        owner.owner.discovery.devicesLayout.setVisibility(View.VISIBLE);
    }
}
