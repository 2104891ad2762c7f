/*
 * Delivers a connection outcome to a c_2 listener as the outcome's endpoint id plus a d_2 wrapping
 * the Status given to the constructor. The stub argument is not kept.
 */
package nearby.connection.internal;

import com.google.android.gms.common.api.Status;

import c.d.b.a.i.a.c_2;
import c.d.b.a.i.a.d_2;

public final class StatusResultCallback extends ResultCallback<c_2> {

    public final Status status;
    public final ConnectionOutcome result;

    public StatusResultCallback(ConnectionLifecycleStub connectionLifecycleStub, ConnectionOutcome result, Status status) {
        super(null);
        this.result = result;
        this.status = status;
    }

    @Override
    public final void deliver(Object obj) {
        ((c_2) obj).a(result.endpointId, new d_2(status));
    }
}
