package nearby.connection.internal;

import nearby.connection.EndpointDiscoveryListener;

/**
 * Reports an endpoint still tracked by {@link DiscoveryListenerStub} as lost.
 */
public final class EndpointRemovedCallback extends ResultCallback<EndpointDiscoveryListener> {

    /**
     * Only the id is kept; the listener gets no other details.
     */
    public final String endpointId;

    public EndpointRemovedCallback(DiscoveryListenerStub endpointLostEvent, String endpoint) {
        super(null);
        this.endpointId = endpoint;
    }

    @Override
    public final void deliver(Object object) {
        String endpoint = endpointId;
        ((EndpointDiscoveryListener) object).onLost(endpoint);
    }
}
