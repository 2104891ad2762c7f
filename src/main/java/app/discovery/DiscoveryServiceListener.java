/*
 * When an endpoint is reported under a key, this requests a connection to it through
 * ConnectionsClient. It hands over a value built from the discovery screen's wifiInfoListener.
 */
package app.discovery;

import c.d.b.a.d.a.a.l;
import nearby.connection.internal.ConnectionsClient;
import c.d.b.a.i.a.b_2;
import c.d.b.a.i.a.c_2;
import c.d.b.a.i.a.d_2;
import c.d.b.a.i.a.f;
import c.d.b.a.i.a.m;
import c.d.b.a.i.a_2;

import com.torteren.clone.copy.old.phone.data.app.activities.DiscoveryOld;

public class DiscoveryServiceListener extends c_2 {
    public final DiscoveryOld discovery;

    public DiscoveryServiceListener(DiscoveryOld discovery) {
        this.discovery = discovery;
    }

    @Override
    public void a(String key, b_2 i) {
        f client = a_2.a(discovery.getApplicationContext());
        m listener = discovery.wifiInfoListener;
        // The object obtained for the application context must be a ConnectionsClient, or this
        // cast throws ClassCastException.
        ConnectionsClient internalClient = (ConnectionsClient) client;
        l connectionLifecycleListener = internalClient.a(listener, m.class.getName());
        // The value returned for the listener is what connectInternal receives, together with the
        // key.
        internalClient.runCall((callOptions, resultHolder) -> ConnectionsClient.connectInternal(key, connectionLifecycleListener, callOptions, resultHolder));
    }

    @Override
    public void a(String s) {
        if (s.equals(discovery.endpointId)) {
        }
    }

    @Override
    public void a(String s, d_2 failReason) {
    }
}
