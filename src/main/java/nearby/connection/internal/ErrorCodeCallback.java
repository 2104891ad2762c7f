/*
 * Reports a result for the stored endpoint to a c_2 listener, wrapping in a d_2 the Status that
 * NearbyClient.toStatus builds from code 13.
 */
package nearby.connection.internal;

import c.d.b.a.i.a.c_2;
import c.d.b.a.i.a.d_2;

public final class ErrorCodeCallback extends ResultCallback<c_2> {

    public final String endpointId;

    public ErrorCodeCallback(ConnectionLifecycleStub connectionLifecycleStub, String endpoint) {
        super(null);
        endpointId = endpoint;
    }

    @Override
    public final void deliver(Object obj) {
        ((c_2) obj).a(endpointId, new d_2(NearbyClient.toStatus(13)));
    }
}
