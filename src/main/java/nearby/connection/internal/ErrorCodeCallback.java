package nearby.connection.internal;

import nearby.connection.ConnectionLifecycleListener;
import nearby.connection.ConnectionResultInfo;

/**
 * Reports a failed connection result with status code 13 for the endpoint.
 */
public final class ErrorCodeCallback extends ResultCallback<ConnectionLifecycleListener> {

    public final String endpointId;

    public ErrorCodeCallback(ConnectionLifecycleStub connectionLifecycleStub, String endpoint) {
        super(null);
        endpointId = endpoint;
    }

    @Override
    public final void deliver(Object obj) {
        ((ConnectionLifecycleListener) obj).onResult(endpointId, new ConnectionResultInfo(NearbyClient.statusFor(13)));
    }
}
