// Stand-in for Play services' OnFailureListener (com.google.android.gms.tasks).
package c.d.b.a.l;

public interface d_2 {
    void a(Exception exception);
}
