package nearby.connection.internal;

import com.google.android.gms.common.api.Status;

import nearby.connection.ConnectionLifecycleListener;
import nearby.connection.ConnectionResultInfo;

/**
 * Reports a connection result for the outcome's endpoint, wrapping the given status.
 */
public final class StatusResultCallback extends ResultCallback<ConnectionLifecycleListener> {

    public final Status status;
    public final ConnectionOutcome result;

    public StatusResultCallback(ConnectionLifecycleStub connectionLifecycleStub, ConnectionOutcome result, Status status) {
        // The stub argument is not kept.
        super(null);
        this.result = result;
        this.status = status;
    }

    @Override
    public final void deliver(Object obj) {
        ((ConnectionLifecycleListener) obj).onResult(result.endpointId, new ConnectionResultInfo(status));
    }
}
