// Stand-in for Play services' ConnectionLifecycleCallback (com.google.android.gms.nearby.connection).
package c.d.b.a.i.a;

public abstract class c_2 {
    /** onConnectionInitiated. */
    public abstract void a(String endpointId, b_2 connectionInfo);

    /** onConnectionResult. */
    public abstract void a(String endpointId, d_2 resolution);

    /** onDisconnected. */
    public abstract void a(String endpointId);
}
