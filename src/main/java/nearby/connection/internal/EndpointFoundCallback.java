/*
 * Builds a g describing a found endpoint and hands it, together with the endpoint id, to an i
 * listener.
 */
package nearby.connection.internal;

import c.d.b.a.i.a.g;
import c.d.b.a.i.a.i;

/**
 * Delivers an endpoint reported through {@link DiscoveryListenerStub#onEndpointFound} to the listener.
 */
public final class EndpointFoundCallback extends ResultCallback<i> {

    public final EndpointDiscoveredEvent endpoint;

    public EndpointFoundCallback(DiscoveryListenerStub discoveryListenerStub, EndpointDiscoveredEvent endpoint) {
        super(null);
        this.endpoint = endpoint;
    }

    @Override
    public final void deliver(Object object) {
        g info;
        // Only the exact id "__UNRECOGNIZED_BLUETOOTH_DEVICE__" builds g from the name and
        // bluetoothDevice. Any other id, including null, pairs the name with serviceId instead.
        if ("__UNRECOGNIZED_BLUETOOTH_DEVICE__".equals(this.endpoint.endpointId)) {
            info = new g(this.endpoint.endpointName, this.endpoint.bluetoothDevice);
        } else {
            info = new g(this.endpoint.endpointName, this.endpoint.serviceId);
        }
        ((i) object).a(this.endpoint.endpointId, info);
    }
}
