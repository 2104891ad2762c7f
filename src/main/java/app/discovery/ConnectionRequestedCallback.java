/*
 * Attached to the request task by ConnectClickListener. When called, it shows a "Connection
 * Requested" toast and then calls b on the a_2 instance for the application context.
 */
package app.discovery;

import android.widget.Toast;

import c.d.b.a.i.a_2;
import c.d.b.a.l.e;

public class ConnectionRequestedCallback implements e {
    public final ConnectClickListener owner;

    @Override
    public void a(Object obj) {
        Toast.makeText(owner.owner.discovery.getApplicationContext(), "Connection Requested", Toast.LENGTH_SHORT).show();
        a_2.a(owner.owner.discovery.getApplicationContext()).b();
    }

    public ConnectionRequestedCallback(ConnectClickListener owner) {
        this.owner = owner;
    }
}
