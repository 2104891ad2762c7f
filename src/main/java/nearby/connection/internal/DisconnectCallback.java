/*
 * Passes the endpoint id of a stored disconnected event to the single-argument a method of a c_2
 * listener.
 */
package nearby.connection.internal;

import c.d.b.a.i.a.c_2;

public final class DisconnectCallback extends ResultCallback<c_2> {

    public final DisconnectedEvent result;

    public DisconnectCallback(ConnectionLifecycleStub connectionLifecycleStub, DisconnectedEvent result) {
        super(null);
        this.result = result;
    }

    @Override
    public final void deliver(Object obj) {
        ((c_2) obj).a(result.endpointId);
    }
}
