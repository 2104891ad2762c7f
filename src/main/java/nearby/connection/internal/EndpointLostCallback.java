package nearby.connection.internal;

import nearby.connection.EndpointDiscoveryListener;

/**
 * Tells an EndpointDiscoveryListener that the event's endpoint was lost.
 */
public final class EndpointLostCallback extends ResultCallback<EndpointDiscoveryListener> {

    public final EndpointLostEvent endpoint;

    public EndpointLostCallback(DiscoveryListenerStub discoveryListenerStub, EndpointLostEvent endpoint) {
        super(null);
        this.endpoint = endpoint;
    }

    @Override
    public final void deliver(Object object) {
        ((EndpointDiscoveryListener) object).onLost(this.endpoint.endpointId);
    }
}
