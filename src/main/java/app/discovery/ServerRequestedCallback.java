/*
 * Attached to the request task by ServerConnectClickListener. When called, it shows a "Connection
 * Requested" toast and then calls b on the a_2 instance for the application context.
 */
package app.discovery;

import android.widget.Toast;

import c.d.b.a.i.a_2;
import c.d.b.a.l.e;

public class ServerRequestedCallback implements e {
    public final ServerConnectClickListener owner;

    public ServerRequestedCallback(ServerConnectClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object obj) {
        Toast.makeText(owner.owner.discovery.getApplicationContext(), "Connection Requested", Toast.LENGTH_SHORT).show();
        a_2.a(owner.owner.discovery.getApplicationContext()).b();
    }
}
