// Stand-in for Play services' Api.ApiOptions.NoOptions (com.google.android.gms.common.api).
package c.d.b.a.d.a;

public final class n {
    public static final n a = new n();
}
