package nearby.connection.internal;

import nearby.connection.ConnectionLifecycleListener;

/**
 * Tells a ConnectionLifecycleListener that the given endpoint was disconnected.
 */
public final class EndpointCallback extends ResultCallback<ConnectionLifecycleListener> {

    public final String str;

    public EndpointCallback(ConnectionLifecycleStub connectionLifecycleStub, String str) {
        super(null);
        this.str = str;
    }

    @Override
    public final void deliver(Object obj) {
        ((ConnectionLifecycleListener) obj).onDisconnected(str);
    }
}
