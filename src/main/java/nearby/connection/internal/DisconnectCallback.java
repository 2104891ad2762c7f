package nearby.connection.internal;

import nearby.connection.ConnectionLifecycleListener;

/**
 * Tells a ConnectionLifecycleListener that the event's endpoint was disconnected.
 */
public final class DisconnectCallback extends ResultCallback<ConnectionLifecycleListener> {

    public final DisconnectedEvent result;

    public DisconnectCallback(ConnectionLifecycleStub connectionLifecycleStub, DisconnectedEvent result) {
        super(null);
        this.result = result;
    }

    @Override
    public final void deliver(Object obj) {
        ((ConnectionLifecycleListener) obj).onDisconnected(result.endpointId);
    }
}
