// Stand-in for Play services' Api.ClientKey (com.google.android.gms.common.api).
package c.d.b.a.d.a;

public final class j<C extends i> {
}
