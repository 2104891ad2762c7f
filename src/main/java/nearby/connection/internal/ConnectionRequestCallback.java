/*
 * Forwards a connection-initiated event to a c_2 listener as its endpoint id plus a b_2 built from
 * the endpoint name, authentication token and incoming flag.
 */
package nearby.connection.internal;

import c.d.b.a.i.a.b_2;
import c.d.b.a.i.a.c_2;

public final class ConnectionRequestCallback extends ResultCallback<c_2> {

    public final ConnectionInitiatedEvent request;

    public ConnectionRequestCallback(ConnectionLifecycleStub connectionLifecycleStub, ConnectionInitiatedEvent request) {
        super(null);
        this.request = request;
    }

    @Override
    public final void deliver(Object obj) {
        ((c_2) obj).a(request.endpointId, new b_2(request.endpointName, request.authenticationToken, request.isIncoming));
    }
}
