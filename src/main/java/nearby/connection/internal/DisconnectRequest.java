package nearby.connection.internal;

import common.api.internal.RegistrationRequest;

/**
 * Registration of an endpoint's "connection" entry; it only tracks the endpoint, so the service
 * has nothing to do.
 */
public final class DisconnectRequest extends RegistrationRequest<NearbyClient> {

    public DisconnectRequest(ConnectionsClient connectionsClient, c.d.b.a.d.a.a.l holder) {
        super(holder);
    }

    @Override
    public final void register(NearbyClient client, c.d.b.a.l.h<Void> source) {
        // Completes at once with null; the client is not used.
        source.a.a((Void) null);
    }
}
