package nearby.connection.internal;

import nearby.connection.DiscoveredEndpoint;
import nearby.connection.EndpointDiscoveryListener;

/**
 * Delivers an endpoint reported through {@link DiscoveryListenerStub#onEndpointFound} to the listener.
 */
public final class EndpointFoundCallback extends ResultCallback<EndpointDiscoveryListener> {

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
        DiscoveredEndpoint serviceId;
        if ("__UNRECOGNIZED_BLUETOOTH_DEVICE__".equals(this.endpoint.endpointId)) {
            serviceId = new DiscoveredEndpoint(this.endpoint.endpointName, this.endpoint.bluetoothDevice);
            obj = this.endpoint.endpointId;
        } else {
            serviceId = new DiscoveredEndpoint(this.endpoint.endpointName, this.endpoint.serviceId);
            obj = this.endpoint.endpointId;
        }
        ((EndpointDiscoveryListener) object).onFound((String) obj, serviceId);
    }
}
