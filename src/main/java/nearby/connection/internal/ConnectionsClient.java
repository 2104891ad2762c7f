/*
 * Client-side entry point for the connections API. The static key, ClientFactory and API object
 * tie NearbyClient to the base class, and each operation runs against a NearbyClient either
 * through runCall or through ListenerRegistry. Requesting a connection registers the lifecycle
 * callback, tracks the endpoint under "connection" before the request is sent, and attaches
 * DiscoveryCompleteListener to the returned task. Advertising registers an entry under
 * "advertising" and submits StartAdvertisingTask with a failure handler bound to it, and
 * disconnecting runs StopConnectionTask before dropping the endpoint's "connection" entry.
 */
package nearby.connection.internal;

import android.content.Context;
import android.os.IInterface;
import android.os.Parcel;

public final class ConnectionsClient extends c.d.b.a.i.a.f {

    public static final c.d.b.a.d.a.j<NearbyClient> clientKey = new c.d.b.a.d.a.j<>();
    public static final c.d.b.a.d.a.a_2<NearbyClient, Object> clientBuilder = new ClientFactory();
    /**
     * Shared by every instance; each ConnectionsClient passes this API object to the base
     * constructor.
     */
    public static final c.d.b.a.d.a.k<Object> connectionsApi = new c.d.b.a.d.a.k<>("Nearby.CONNECTIONS_API", clientBuilder, clientKey);

    public final ListenerRegistry connectionManager;

    public ConnectionsClient(Context context) {
        super(context, connectionsApi, c.d.b.a.d.a.n.a);
        this.connectionManager = ListenerRegistry.getInstance();
    }

    /**
     * Wraps call in a RunTaskRequest and hands it to the base class's a, returning the resulting
     * g<Void>.
     */
    public final c.d.b.a.l.g<Void> runCall(ClientCall call) {
        return a(new RunTaskRequest(this, call));
    }

    /**
     * Forwards to client.acceptConnection with the result holder first; the endpoint id and
     * listener pass through unchanged.
     */
    public static final void connectInternal(String endpointId, c.d.b.a.d.a.a.l listener, NearbyClient client, ResultHolder resultHolder) {
        client.acceptConnection(resultHolder, endpointId, listener);
    }


    @Override
    public final c.d.b.a.l.g<Void> a(String name, String endpointId, c.d.b.a.i.a.c_2 callback) {
        // The callback is wrapped and registered under the c_2 class name before any remote call,
        // so the lambda below captures the registration rather than the raw callback.
        c.d.b.a.d.a.a.l reg = a(new ConnectionListenerWrapper(this, callback), c.d.b.a.i.a.c_2.class.getName());
        // The endpoint is tracked before the request is made.
        trackEndpoint(endpointId);
        // The lambda receives the NearbyClient and ResultHolder from runCall's request and
        // captures name, endpointId and reg from this call.
        c.d.b.a.l.g<Void> task = runCall((client, resultHolder) -> client.requestConnection(resultHolder, name, endpointId, reg));
        // The listener is attached to the same task that is returned, and it receives the endpoint
        // id it belongs to.
        task.a(new DiscoveryCompleteListener(this, endpointId));
        return task;
    }

    @Override
    public final void b() {
        this.connectionManager.unregisterType(this, "discovery");
    }

    /**
     * Static forms give other classes the per-client tracking, with the client passed explicitly.
     */
    public static void trackEndpointStatic(ConnectionsClient connectionsClient, String otherEndpointId) {
        connectionsClient.trackEndpoint(otherEndpointId);
    }

    public final void trackEndpoint(String otherEndpointId) {
        // The keyed "connection" entry is registered first; listener.c is then given to
        // DisconnectFailureHandler, so a failure of DisconnectRequest refers to that same entry.
        c.d.b.a.d.a.a.l listener = this.connectionManager.registerKeyed(this, otherEndpointId, "connection");
        this.connectionManager.submitRequest(this, new DisconnectRequest(this, listener), new DisconnectFailureHandler(this, listener.c));
    }

    public static void untrackEndpointStatic(ConnectionsClient connectionsClient, String otherEndpointId) {
        // The key is rebuilt from the same client, endpoint id and "connection" type that
        // trackEndpoint registered, so that it names that entry.
        connectionsClient.connectionManager.unregisterListener(connectionsClient, connectionsClient.connectionManager.createListenerKey(connectionsClient, otherEndpointId, "connection"));
    }

    @Override
    public final void a(String endpointId) {
        // The stop task is queued before the tracking entry is dropped.
        a(new StopConnectionTask(this, new ServiceId(endpointId)));
        untrackEndpointStatic(this, endpointId);
    }

    @Override
    public final c.d.b.a.l.g<Void> a(String name, String serviceId, c.d.b.a.i.a.c_2 lifecycleListener, c.d.b.a.i.a.a_2 options) {
        c.d.b.a.d.a.a.l lifecycleReg = a(new ConnectionListenerWrapper(this, lifecycleListener), c.d.b.a.i.a.c_2.class.getName());
        // A fresh Object serves as the registration's identity, so each advertising call gets its
        // own entry even with identical arguments.
        c.d.b.a.d.a.a.l lifetimeReg = connectionManager.registerListener(this, new Object(), "advertising");
        return connectionManager.submitRequest(this, new StartAdvertisingTask(this, lifetimeReg, name, serviceId, lifecycleReg, options), new AdvertisingFailureHandler(this, lifetimeReg.c));
    }

    /**
     * The single endpoint id goes into a one-element array because sendPayload takes an array of
     * ids; the false flag is passed as is.
     */
    public static final void sendPayloadInternal(String endpointId, c.d.b.a.i.a.l payload, NearbyClient client, ResultHolder callback) {
        client.sendPayload(callback, new String[]{endpointId}, payload, false);
    }

    public static final void sendDisconnect(String endpointId, NearbyClient client) {
        IInterface rawService = client.l();
        RequestBuilder params = new RequestBuilder(null);
        RequestBuilder.setId(params, endpointId);
        // The object returned by client.l() is cast to NearbyConnectionServiceProxy, so it must be
        // of that type or the cast throws.
        ProxyBase proxy = (NearbyConnectionServiceProxy) rawService;
        Parcel data = proxy.obtainParcel();
        // Only the endpoint id is set on params before they are written into the parcel.
        ParcelUtil.writeParcelable(data, params);
        // transaction code 2009 of the remote connections service
        proxy.transact(2009, data);
    }


}
