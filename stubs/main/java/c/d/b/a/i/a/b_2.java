// Stand-in for Play services' ConnectionInfo (com.google.android.gms.nearby.connection).
package c.d.b.a.i.a;

public final class b_2 {
    public final String a;
    public final String b;
    /** isIncomingConnection. */
    public final boolean c;

    public b_2(String endpointName, String authenticationToken, boolean incoming) {
        this.a = endpointName;
        this.b = authenticationToken;
        this.c = incoming;
    }
}
