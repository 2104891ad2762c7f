/*
 * Passes the endpoint id of a lost-endpoint event to an i listener. DiscoveryListenerStub posts it
 * after dropping that id from its set.
 */
package nearby.connection.internal;

import c.d.b.a.i.a.i;

public final class EndpointLostCallback extends ResultCallback<i> {

    public final EndpointLostEvent endpoint;

    public EndpointLostCallback(DiscoveryListenerStub discoveryListenerStub, EndpointLostEvent endpoint) {
        super(null);
        this.endpoint = endpoint;
    }

    @Override
    public final void deliver(Object object) {
        ((i) object).a(this.endpoint.endpointId);
    }
}
