/*
 * Sends the disconnect through ConnectionsClient.sendDisconnect, using the endpoint's serviceId
 * field. It then completes the task with null right after that call returns.
 */
package nearby.connection.internal;

/**
 * Asks the service to disconnect from the endpoint.
 */
public final class StopConnectionTask extends common.api.internal.ApiCall<NearbyClient, Void> {

    public final ServiceId endpoint;

    public StopConnectionTask(ConnectionsClient connectionsClient, ServiceId endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public final void run(NearbyClient client, c.d.b.a.l.h<Void> source) {
        ConnectionsClient.sendDisconnect(endpoint.serviceId, client);
        source.a.a((Void) null);
    }
}
