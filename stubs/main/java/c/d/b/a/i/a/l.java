// Stand-in for Play services' Payload (com.google.android.gms.nearby.connection); only bytes
// payloads are made by the app.
package c.d.b.a.i.a;

public final class l {
    public final long a;
    public final int b;
    /** asBytes. */
    public final byte[] c;

    /** The file and stream parts are not used by the app (it passes null). */
    public l(long id, int type, byte[] bytes, Object file, Object stream) {
        this.a = id;
        this.b = type;
        this.c = bytes;
    }
}
