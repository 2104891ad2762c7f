/*
 * Passes a stored endpoint id string to the single-argument a method of a c_2 listener.
 */
package nearby.connection.internal;

import c.d.b.a.i.a.c_2;

public final class EndpointCallback extends ResultCallback<c_2> {

    public final String str;

    public EndpointCallback(ConnectionLifecycleStub connectionLifecycleStub, String str) {
        super(null);
        this.str = str;
    }

    @Override
    public final void deliver(Object obj) {
        ((c_2) obj).a(str);
    }
}
