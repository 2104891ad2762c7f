// Stand-in for Play services' ConnectionCallbacks (com.google.android.gms.common.api).
package c.d.b.a.d.a;

public interface p {
}
