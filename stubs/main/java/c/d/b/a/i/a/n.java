// Stand-in for Play services' PayloadTransferUpdate (com.google.android.gms.nearby.connection).
package c.d.b.a.i.a;

public final class n {
}
