/*
 * Callback attached to the request built in DiscoveryClickListener: it shows a "Connection
 * Requested" toast, then calls b() on the object that c.d.b.a.i.a_2.a returns for the application
 * context.
 */
package app.discovery;

import android.widget.Toast;

public class ConnectSuccessListener implements c.d.b.a.l.e {

    public final DiscoveryClickListener parent;

    public ConnectSuccessListener(DiscoveryClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(Object o) {
        // on success toast "Connection Requested"
        Toast.makeText(parent.owner.discovery.getApplicationContext(), "Connection Requested", Toast.LENGTH_SHORT).show();
        c.d.b.a.i.a_2.a(parent.owner.discovery.getApplicationContext()).b();
    }
}
