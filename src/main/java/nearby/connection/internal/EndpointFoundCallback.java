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

    /**
     * A reserved endpoint id means a bare Bluetooth device, so the endpoint is built from the
     * device instead of the service id. In both cases the listener gets the raw endpoint id.
     */
    @Override
    public final void deliver(Object object) {
        Object obj;
        g serviceId;
        if ("__UNRECOGNIZED_BLUETOOTH_DEVICE__".equals(this.endpoint.endpointId)) {
            serviceId = new g(this.endpoint.endpointName, this.endpoint.bluetoothDevice);
            obj = this.endpoint.endpointId;
        } else {
            serviceId = new g(this.endpoint.endpointName, this.endpoint.serviceId);
            obj = this.endpoint.endpointId;
        }
        ((i) object).a((String) obj, serviceId);
    }
}
