package nearby.connection.internal;

import c.d.b.a.i.a.b_2;
import c.d.b.a.i.a.c_2;
import c.d.b.a.i.a.d_2;

/**
 * Passes lifecycle events on to the app's callback, tracking an endpoint from an incoming
 * initiation and untracking it on a failed result or a disconnect.
 */
public final class ConnectionListenerWrapper extends c_2 {

    public final ConnectionsClient client;
    public final c_2 callback;

    public ConnectionListenerWrapper(ConnectionsClient client, c_2 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void a(String endpointId, b_2 connectionInfo) {
        // The endpoint is tracked before the callback runs, so the callback already sees it
        // tracked.
        if (connectionInfo.c) {
            ConnectionsClient.trackEndpointStatic(client, endpointId);
        }
        callback.a(endpointId, connectionInfo);
    }

    @Override
    public final void a(String endpointId, d_2 resolution) {
        // On a failed resolution, untracking also happens before the callback.
        if (!resolution.a.a()) {
            ConnectionsClient.untrackEndpointStatic(client, endpointId);
        }
        callback.a(endpointId, resolution);
    }

    @Override
    public final void a(String endpointId) {
        // A disconnect always untracks, whatever state the endpoint was in.
        ConnectionsClient.untrackEndpointStatic(client, endpointId);
        callback.a(endpointId);
    }
}
