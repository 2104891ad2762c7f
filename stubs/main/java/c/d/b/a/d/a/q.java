// Stand-in for Play services' OnConnectionFailedListener (com.google.android.gms.common.api).
package c.d.b.a.d.a;

public interface q {
}
