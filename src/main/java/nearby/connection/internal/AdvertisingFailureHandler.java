/*
 * Stops advertising when its ListenerToken is unregistered. The key is passed to the
 * UnregistrationRequest superclass, and true is passed to source.a.a right after stopAdvertising
 * returns.
 */
package nearby.connection.internal;

import common.api.internal.ListenerToken;
import common.api.internal.UnregistrationRequest;

/**
 * Unregistration of the "advertising" entry: stops advertising.
 */
public final class AdvertisingFailureHandler extends UnregistrationRequest<NearbyClient> {

    public AdvertisingFailureHandler(ConnectionsClient connectionsClient, ListenerToken<?> key) {
        super(key);
    }

    @Override
    public final void unregister(NearbyClient client, c.d.b.a.l.h<Boolean> source) {
        client.stopAdvertising();
        source.a.a(true);
    }
}
