// Stand-in for Play services' Api.Client (com.google.android.gms.common.api).
package c.d.b.a.d.a;

public interface i {
}
