// Stand-in for Play services' Nearby Connections: the client that would bind to Play services
// together with the service it would talk to, run inside this process. Its limit: peers in this
// process only. Advertisers and discoverers registered through this process find each other and
// connect; nothing goes over Bluetooth or Wi-Fi, so two devices never meet through it.
// Events reach the client library's binder stubs (AdvertisingResultStub, DiscoveryListenerStub,
// ConnectionLifecycleStub) as parcels, the way Play services sends them.
package nearby.connection.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class NearbyClient implements c.d.b.a.d.a.i {

    /** An advertised endpoint. */
    private static final class Advert {
        final String name;
        final String serviceId;
        final ConnectionLifecycleStub lifecycle;

        Advert(String name, String serviceId, ConnectionLifecycleStub lifecycle) {
            this.name = name;
            this.serviceId = serviceId;
            this.lifecycle = lifecycle;
        }
    }

    /** One side of a connection, keyed by the id of the endpoint it talks to. */
    private static final class End {
        final String remoteId;
        final ConnectionLifecycleStub lifecycle;
        End other;
        c.d.b.a.d.a.a.l<c.d.b.a.i.a.m> payloads;

        End(String remoteId, ConnectionLifecycleStub lifecycle) {
            this.remoteId = remoteId;
            this.lifecycle = lifecycle;
        }
    }

    private final Map<String, Advert> adverts = new HashMap<>();
    private final Map<String, End> connections = new HashMap<>();
    private DiscoveryListenerStub discovery;
    private String discoveryServiceId;

    /** The service side of the binder calls the client makes (only disconnect, code 2009). */
    private final StubBase service = new StubBase("com.google.android.gms.nearby.internal.connection.INearbyConnectionService") {
        @Override
        public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
            if (code != 2009) {
                return false;
            }
            disconnect(ParcelUtil.readParcelable(data, RequestBuilder.CREATOR).endpointId);
            reply.writeNoException();
            return true;
        }
    };

    public NearbyClient(Context context, Looper looper, c.d.b.a.d.b.i settings, c.d.b.a.d.a.p connected, c.d.b.a.d.a.q failed) {
    }

    public static Status toStatus(int statusCode) {
        return new Status(statusCode);
    }

    /** getService. */
    public IInterface l() {
        return new NearbyConnectionServiceProxy(service);
    }

    public void startAdvertising(ResultHolder<Object> result, String name, String serviceId, c.d.b.a.d.a.a.l<c.d.b.a.i.a.c_2> lifecycle, c.d.b.a.i.a.a_2 options) {
        String endpointId = newId();
        Advert advert = new Advert(name, serviceId, new ConnectionLifecycleStub(lifecycle));
        // Each call adds another advert; the real service fails a second start while already
        // advertising.
        adverts.put(endpointId, advert);
        send(new AdvertisingResultStub(result), 2, new AdvertisingStartResult(0));
        // Unlike a real device, this process's own discovery finds its adverts.
        found(endpointId, advert);
    }

    public void stopAdvertising() {
        // Discoverers get no onEndpointLost here, unlike the real service.
        adverts.clear();
    }

    public void startDiscovery(ResultHolder<Object> result, String serviceId, c.d.b.a.d.a.a.l<c.d.b.a.i.a.i> listener, c.d.b.a.i.a.h options) {
        // A later start replaces the listener; the real service fails it while already
        // discovering.
        discovery = new DiscoveryListenerStub(listener);
        discoveryServiceId = serviceId;
        finish(result, 0);
        for (Map.Entry<String, Advert> advert : adverts.entrySet()) {
            found(advert.getKey(), advert.getValue());
        }
    }

    public void stopDiscovery() {
        discovery = null;
    }

    /** Initiates on both ends: the advertiser gets an incoming, the requester an outgoing initiation. */
    public void requestConnection(ResultHolder<Object> result, String name, String endpointId, c.d.b.a.d.a.a.l<c.d.b.a.i.a.c_2> lifecycle) {
        Advert target = adverts.get(endpointId);
        if (target == null) {
            finish(result, 8011);
            return;
        }
        String localId = newId();
        String token = newId();
        End local = new End(endpointId, new ConnectionLifecycleStub(lifecycle));
        End remote = new End(localId, target.lifecycle);
        local.other = remote;
        remote.other = local;
        connections.put(endpointId, local);
        connections.put(localId, remote);
        finish(result, 0);
        send(remote.lifecycle, 2, new ConnectionInitiatedEvent(localId, name, token, true));
        send(local.lifecycle, 2, new ConnectionInitiatedEvent(endpointId, target.name, token, false));
    }

    /** Once both ends have accepted, both get the result. */
    public void acceptConnection(ResultHolder<Object> result, String endpointId, c.d.b.a.d.a.a.l<c.d.b.a.i.a.m> payloads) {
        End end = connections.get(endpointId);
        if (end == null) {
            finish(result, 8011);
            return;
        }
        end.payloads = payloads;
        finish(result, 0);
        if (end.other.payloads != null) {
            send(end.lifecycle, 3, new ConnectionOutcome(endpointId, 0, null));
            send(end.other.lifecycle, 3, new ConnectionOutcome(end.other.remoteId, 0, null));
        }
    }

    /** A payload reaches the peer's payload callback, named by the sender's endpoint id. */
    public void sendPayload(ResultHolder<Object> result, String[] endpointIds, c.d.b.a.i.a.l payload, boolean unused) {
        for (String endpointId : endpointIds) {
            End end = connections.get(endpointId);
            if (end == null || end.payloads == null || end.other.payloads == null) {
                finish(result, 8005);
                return;
            }
            End receiver = end.other;
            receiver.payloads.a(new ResultCallback<c.d.b.a.i.a.m>(null) {
                @Override
                public void deliver(Object listener) {
                    ((c.d.b.a.i.a.m) listener).a(receiver.remoteId, payload);
                }
            });
        }
        finish(result, 0);
    }

    /** The peer gets onDisconnected; the side that disconnects does not. */
    private void disconnect(String endpointId) {
        End end = connections.remove(endpointId);
        if (end != null) {
            connections.remove(end.other.remoteId);
            send(end.other.lifecycle, 4, new DisconnectedEvent(end.other.remoteId));
        }
    }

    private void found(String endpointId, Advert advert) {
        if (discovery != null && advert.serviceId.equals(discoveryServiceId)) {
            send(discovery, 2, new EndpointDiscoveredEvent(endpointId, advert.name, advert.serviceId, null));
        }
    }

    private static void finish(ResultHolder<Object> result, int statusCode) {
        Status status = toStatus(statusCode);
        if (status.a()) {
            result.taskSource.a.a((Void) null);
        } else {
            result.taskSource.a.a(new c.d.b.a.d.a.l(status));
        }
    }

    private static String newId() {
        return UUID.randomUUID().toString().substring(0, 4).toUpperCase();
    }

    /** A one-way binder call to a listener stub. */
    private static void send(StubBase listener, int code, Parcelable event) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(listener.getInterfaceDescriptor());
        ParcelUtil.writeParcelable(data, event);
        try {
            listener.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
