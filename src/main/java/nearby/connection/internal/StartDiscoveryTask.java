/*
 * Same shape as StartAdvertisingTask. The service id, discovery listener holder and options are
 * fixed at construction and passed to NearbyClient.startDiscovery on register. That call receives
 * the task source inside a ResultHolder and is the one that completes it.
 */
package nearby.connection.internal;

import common.api.internal.RegistrationRequest;

/**
 * Registration of the "discovery" entry: starts discovery for the service id.
 */
public final class StartDiscoveryTask extends RegistrationRequest<NearbyClient> {

    public final String serviceId;
    public final c.d.b.a.d.a.a.l<c.d.b.a.i.a.i> discoveryListener;
    public final c.d.b.a.i.a.h options;

    public StartDiscoveryTask(ConnectionsClient connectionsClient, c.d.b.a.d.a.a.l holder, String serviceId, c.d.b.a.d.a.a.l<c.d.b.a.i.a.i> discoveryListener, c.d.b.a.i.a.h options) {
        super(holder);
        this.serviceId = serviceId;
        this.discoveryListener = discoveryListener;
        this.options = options;
    }

    @Override
    public final void register(NearbyClient client, c.d.b.a.l.h<Void> source) {
        client.startDiscovery(new ResultHolder<>(source), serviceId, discoveryListener, options);
    }
}
