/*
 * Calls stopDiscovery on the client and then completes the unregistration task with true. The
 * ListenerToken is only handed to UnregistrationRequest, and the ConnectionsClient argument is not
 * kept.
 */
package nearby.connection.internal;

import common.api.internal.ListenerToken;
import common.api.internal.UnregistrationRequest;

/**
 * Unregistration of the "discovery" entry: stops discovery.
 */
public final class StopDiscoveryHandler extends UnregistrationRequest<NearbyClient> {

    public StopDiscoveryHandler(ConnectionsClient connectionsClient, ListenerToken<?> key) {
        super(key);
    }

    @Override
    public final void unregister(NearbyClient client, c.d.b.a.l.h<Boolean> source) {
        client.stopDiscovery();
        source.a.a(true);
    }
}
