/*
 * Captures the advertising arguments at construction. When register runs, it forwards them to
 * NearbyClient.startAdvertising with a ResultHolder around the task source, so completing that
 * source is left to the client's call.
 */
package nearby.connection.internal;

import common.api.internal.RegistrationRequest;

/**
 * Registration of the "advertising" entry: starts advertising.
 */
public final class StartAdvertisingTask extends RegistrationRequest<NearbyClient> {

    public final String name;
    public final String serviceId;
    public final c.d.b.a.d.a.a.l<c.d.b.a.i.a.c_2> lifecycleListener;
    public final c.d.b.a.i.a.a_2 options;

    public StartAdvertisingTask(ConnectionsClient connectionsClient, c.d.b.a.d.a.a.l holder, String name, String serviceId, c.d.b.a.d.a.a.l<c.d.b.a.i.a.c_2> lifecycleListener, c.d.b.a.i.a.a_2 options) {
        // The holder goes to RegistrationRequest; the listener holder is kept separately and
        // handed to the client.
        super(holder);
        this.name = name;
        this.serviceId = serviceId;
        this.lifecycleListener = lifecycleListener;
        this.options = options;
    }

    @Override
    public final void register(NearbyClient client, c.d.b.a.l.h<Void> source) {
        client.startAdvertising(new ResultHolder<>(source), name, serviceId, lifecycleListener, options);
    }
}
