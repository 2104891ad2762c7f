// Stand-in for Play services' Strategy (com.google.android.gms.nearby.connection).
package c.d.b.a.i.a;

public final class o {
    /** P2P_CLUSTER. */
    public static final o c = new o(1);

    public final int a;

    public o(int topology) {
        this.a = topology;
    }
}
