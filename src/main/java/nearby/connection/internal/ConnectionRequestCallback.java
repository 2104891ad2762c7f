package nearby.connection.internal;

import nearby.connection.ConnectionDetails;
import nearby.connection.ConnectionLifecycleListener;

/**
 * Tells a ConnectionLifecycleListener that a connection was initiated, passing on the event's
 * name, authentication token and direction.
 */
public final class ConnectionRequestCallback extends ResultCallback<ConnectionLifecycleListener> {

    public final ConnectionInitiatedEvent request;

    public ConnectionRequestCallback(ConnectionLifecycleStub connectionLifecycleStub, ConnectionInitiatedEvent request) {
        // The stub argument is not kept.
        super(null);
        this.request = request;
    }

    @Override
    public final void deliver(Object obj) {
        ((ConnectionLifecycleListener) obj).onInitiated(request.endpointId, new ConnectionDetails(request.endpointName, request.authenticationToken, request.isIncoming));
    }
}
