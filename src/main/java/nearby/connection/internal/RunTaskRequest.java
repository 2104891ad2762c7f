package nearby.connection.internal;

/**
 * Runs a ClientCall with a result holder for the task being returned.
 */
public final class RunTaskRequest extends common.api.internal.ApiCall<NearbyClient, Void> {

    public final ClientCall call;

    /**
     * connectionsClient is not kept. run needs only the call and the service client.
     */
    public RunTaskRequest(ConnectionsClient connectionsClient, ClientCall call) {
        this.call = call;
    }

    @Override
    public final void run(NearbyClient client, c.d.b.a.l.h<Void> source) {
        call.run(client, new ResultHolder<>(source));
    }
}
