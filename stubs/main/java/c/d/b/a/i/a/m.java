// Stand-in for Play services' PayloadCallback (com.google.android.gms.nearby.connection).
package c.d.b.a.i.a;

public abstract class m {
    /** onPayloadReceived. */
    public abstract void a(String endpointId, l payload);

    /** onPayloadTransferUpdate. */
    public abstract void a(String endpointId, n update);
}
