// Stand-in for Play services' ConnectionsClient API (com.google.android.gms.nearby.connection),
// implemented by nearby.connection.internal.ConnectionsClient. Only the calls the app makes.
package c.d.b.a.i.a;

import android.content.Context;

import common.api.ApiClientBase;

public abstract class f extends ApiClientBase {

    public f(Context context, c.d.b.a.d.a.k<?> api, c.d.b.a.d.a.n options) {
        super(context, api, options);
    }

    /** startAdvertising(name, serviceId, callback, options). */
    public abstract c.d.b.a.l.g<Void> a(String name, String serviceId, c_2 callback, a_2 options);

    /** requestConnection(name, endpointId, callback). */
    public abstract c.d.b.a.l.g<Void> a(String name, String endpointId, c_2 callback);

    /** disconnectFromEndpoint. */
    public abstract void a(String endpointId);

    /** stopDiscovery. */
    public abstract void b();
}
