// Stand-in for Play services' EndpointDiscoveryCallback (com.google.android.gms.nearby.connection).
package c.d.b.a.i.a;

public abstract class i {
    /** onEndpointFound. */
    public abstract void a(String endpointId, g info);

    /** onEndpointLost. */
    public abstract void a(String endpointId);
}
