package nearby.connection.internal;

import common.api.internal.ListenerToken;
import common.api.internal.UnregistrationRequest;

/**
 * Unregistration of an endpoint's "connection" entry (untracking); the service has nothing to do.
 */
public final class DisconnectFailureHandler extends UnregistrationRequest<NearbyClient> {

    public DisconnectFailureHandler(ConnectionsClient connectionsClient, ListenerToken<?> key) {
        super(key);
    }

    @Override
    public final void unregister(NearbyClient client, c.d.b.a.l.h<Boolean> source) {
        // Nothing is unregistered on the client, and true is passed to source at once.
        source.a.a(true);
    }
}
