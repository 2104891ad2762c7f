// Stand-in for Play services' AdvertisingOptions (com.google.android.gms.nearby.connection).
package c.d.b.a.i.a;

public final class a_2 {
    public o a;

    public a_2(o strategy) {
        this.a = strategy;
    }

    /** Sets the strategy. */
    public static void a(a_2 options, o strategy) {
        options.a = strategy;
    }
}
