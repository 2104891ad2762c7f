/*
 * Fixes the client and endpoint id at construction, so the failure path needs no other state. The
 * exception's type and message are ignored, so every failure untracks the endpoint the same way.
 */
package nearby.connection.internal;

/**
 * Failure listener of requestConnection: untracks the endpoint.
 */
public final class DiscoveryCompleteListener implements c.d.b.a.l.d_2 {

    public final ConnectionsClient client;
    public final String endpointId;

    public DiscoveryCompleteListener(ConnectionsClient client, String endpointId) {
        this.client = client;
        this.endpointId = endpointId;
    }

    @Override
    public final void a(Exception exception) {
        ConnectionsClient.untrackEndpointStatic(client, endpointId);
    }
}
