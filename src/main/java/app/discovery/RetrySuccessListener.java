/*
 * Callback attached in RetryClickListener that shows the "Connection Requested" toast and then
 * calls b() on the c.d.b.a.i.a_2 object for the application context, as ConnectSuccessListener
 * does.
 */
package app.discovery;

import android.widget.Toast;

public class RetrySuccessListener implements c.d.b.a.l.e {

    public final RetryClickListener owner;

    public RetrySuccessListener(RetryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object o) {
        // on success toast "Connection Requested"
        Toast.makeText(owner.owner.discovery.getApplicationContext(), "Connection Requested", Toast.LENGTH_SHORT).show();
        c.d.b.a.i.a_2.a(owner.owner.discovery.getApplicationContext()).b();
    }
}
