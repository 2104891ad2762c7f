// Stand-in for Play services' ClientSettings (com.google.android.gms.common.internal).
package c.d.b.a.d.b;

public final class i {
}
