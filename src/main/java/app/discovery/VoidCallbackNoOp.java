/*
 * Callback whose a does nothing. The ConnectClickListener argument is discarded.
 */
package app.discovery;

import c.d.b.a.l.e;

public class VoidCallbackNoOp implements e {
    public VoidCallbackNoOp(ConnectClickListener connectClickListener) {
    }

    @Override
    public void a(Object obj) {
    }
}
