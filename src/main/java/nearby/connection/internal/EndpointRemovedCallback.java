package nearby.connection.internal;

import c.d.b.a.i.a.i;

/**
 * Reports an endpoint still tracked by {@link DiscoveryListenerStub} as lost.
 */
public final class EndpointRemovedCallback extends ResultCallback<i> {

    /**
     * Only the id is kept; the listener gets no other details.
     */
    public final String endpointId;

    public EndpointRemovedCallback(DiscoveryListenerStub discoveryListenerStub, String endpoint) {
        super(null);
        this.endpointId = endpoint;
    }

    @Override
    public final void deliver(Object object) {
        ((i) object).a(endpointId);
    }
}
