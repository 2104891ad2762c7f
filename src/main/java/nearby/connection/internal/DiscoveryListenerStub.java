/*
 * Receives discovery transactions, decodes each event parcel and posts a matching callback object
 * to the listener handle. It also keeps the ids of endpoints reported found and not yet lost. This
 * lets notifyAllLost report every remaining id as lost and then empty the set. The event methods
 * synchronize on the stub, so set changes and postings stay in step across binder threads.
 */
package nearby.connection.internal;

import android.os.Parcel;

import java.util.Set;

import a.a.a.a.c_2;
import androidx.collection.ArraySet;
import c.d.b.a.d.a.a.l;
import c.d.b.a.i.a.i;

public final class DiscoveryListenerStub extends StubBase implements DiscoveryListener {

    public final l<i> listener;
    public final Set<String> endpointIds;

    public DiscoveryListenerStub(l<i> handle) {
        super("com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
        this.endpointIds = new ArraySet<>(0);
        c_2.a(handle);
        this.listener = handle;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Codes 2 to 4 return true once their event has been read, and any other code returns
        // false.
        switch (code) {
            case 2:
                onEndpointFound(ParcelUtil.readParcelable(data, EndpointDiscoveredEvent.CREATOR));
                return true;
            case 3:
                onEndpointLost(ParcelUtil.readParcelable(data, EndpointLostEvent.CREATOR));
                return true;
            case 4:
                ParcelUtil.readParcelable(data, EndpointUpdateEvent.CREATOR);
                return true;
            default:
                return false;
        }
    }

    public final synchronized void onEndpointFound(EndpointDiscoveredEvent event) {
        // An id that is already present leaves the set unchanged, but a fresh found callback is
        // still posted.
        this.endpointIds.add(event.endpointId);
        this.listener.a(new EndpointFoundCallback(this, event));
    }

    public final synchronized void onEndpointLost(EndpointLostEvent event) {
        endpointIds.remove(event.endpointId);
        listener.a(new EndpointLostCallback(this, event));
    }

    public final synchronized void notifyAllLost() {
        for (String endpoint : this.endpointIds) {
            this.listener.a(new EndpointRemovedCallback(this, endpoint));
        }
        // The set is cleared after the loop rather than inside it, so it is never modified while
        // being iterated.
        this.endpointIds.clear();
    }
}
