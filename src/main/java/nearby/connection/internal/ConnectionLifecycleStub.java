/*
 * Receives connection lifecycle events from the remote service, keeps per-endpoint bookkeeping and
 * forwards each event to listener.a, wrapped in a callback object. handleTransaction maps codes 2
 * to 5 onto the four on* methods. pendingEndpoints holds endpoints whose connection was initiated
 * but has no result yet, and connectedEndpoints holds those whose result status passed status.a().
 * disconnectAll drains both sets and emits one callback per endpoint, so the listener hears about
 * every endpoint still open.
 */
package nearby.connection.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import java.util.Iterator;
import java.util.Set;

import androidx.collection.ArraySet;

public final class ConnectionLifecycleStub extends StubBase implements ConnectionLifecycleListener {

    public final c.d.b.a.d.a.a.l<c.d.b.a.i.a.c_2> listener;
    /**
     * Ids enter on initiation and leave on result; because it is a set, a repeated initiation for
     * one id is stored once.
     */
    public final Set<String> pendingEndpoints = new ArraySet<>(0);
    public final Set<String> connectedEndpoints = new ArraySet<>(0);

    public ConnectionLifecycleStub(c.d.b.a.d.a.a.l<c.d.b.a.i.a.c_2> listener) {
        super("com.google.android.gms.nearby.internal.connection.IConnectionLifecycleListener");
        a.a.a.a.c_2.a(listener);
        this.listener = listener;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 2:
                onConnectionInitiated(ParcelUtil.readParcelable(data, ConnectionInitiatedEvent.CREATOR));
                break;
            case 3:
                onConnectionResult(ParcelUtil.readParcelable(data, ConnectionOutcome.CREATOR));
                break;
            case 4:
                onDisconnected(ParcelUtil.readParcelable(data, DisconnectedEvent.CREATOR));
                break;
            case 5:
                onPayloadReceived(ParcelUtil.readParcelable(data, PayloadEvent.CREATOR));
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Synchronized like the other methods that touch the two sets, so set updates and
     * disconnectAll never interleave.
     */
    public final synchronized void onConnectionInitiated(ConnectionInitiatedEvent event) {
        this.pendingEndpoints.add(event.endpointId);
        this.listener.a(new ConnectionRequestCallback(this, event));
    }

    /**
     * The endpoint leaves pendingEndpoints whatever the outcome and joins connectedEndpoints only
     * when status.a() is true; the callback receives both the raw result and its Status.
     */
    public final synchronized void onConnectionResult(ConnectionOutcome result) {
        this.pendingEndpoints.remove(result.endpointId);
        Status status = NearbyClient.toStatus(result.statusCode);
        if (status.a()) {
            this.connectedEndpoints.add(result.endpointId);
        }
        this.listener.a(new StatusResultCallback(this, result, status));
    }

    /**
     * Removing an id that is not in the set changes nothing, so a disconnect for an unknown
     * endpoint still reaches the listener.
     */
    public final synchronized void onDisconnected(DisconnectedEvent event) {
        this.connectedEndpoints.remove(event.endpointId);
        this.listener.a(new DisconnectCallback(this, event));
    }

    /**
     * Not synchronized because it reads and writes neither set.
     */
    public final void onPayloadReceived(PayloadEvent event) {
        this.listener.a(new ConnectionEventCallback(this, event));
    }

    /**
     * Pending endpoints each get an ErrorCodeCallback and connected ones an EndpointCallback. Each
     * set is cleared only after its loop finishes, so every id is reported once and a second call
     * reports nothing.
     */
    public final synchronized void disconnectAll() {
        for (String endpointId : this.pendingEndpoints) {
            this.listener.a(new ErrorCodeCallback(this, endpointId));
        }
        this.pendingEndpoints.clear();
        Iterator endpointIdIter = this.connectedEndpoints.iterator();
        while (endpointIdIter.hasNext()) {
            this.listener.a(new EndpointCallback(this, (String) endpointIdIter.next()));
        }
        this.connectedEndpoints.clear();
    }
}
