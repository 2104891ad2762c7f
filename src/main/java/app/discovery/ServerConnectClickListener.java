/*
 * Requests a connection to a found endpoint without first changing the list UI. It records the
 * address as endpointId, issues the request through a_2 with the discovery activity's connection
 * callback, and attaches ServerRequestedCallback, ServerConnectedCallback and
 * ServerConnectionErrorCallback to the returned task.
 */
package app.discovery;

import android.view.View;

import c.d.b.a.i.a.g;
import c.d.b.a.i.a_2;
import c.d.b.a.l.C;
import c.d.b.a.l.j;

public class ServerConnectClickListener implements View.OnClickListener {

    public final g request;
    public final DeviceFoundListener owner;
    public final String address;

    public ServerConnectClickListener(DeviceFoundListener owner, String address, g request) {
        this.owner = owner;
        this.address = address;
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        owner.discovery.endpointId = this.address;
        c.d.b.a.l.g<Void> requestTask = a_2.a(owner.discovery.getApplicationContext()).a(this.request.a, address, owner.discovery.connectionCallback);
        requestTask.a(new ServerRequestedCallback(this));
        ((C<Void>) requestTask).a(j.a, new ServerConnectedCallback(this));
        ((C<Void>) requestTask).a(j.a, new ServerConnectionErrorCallback(this));
    }
}
