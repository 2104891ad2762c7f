// Stand-in for Play services' OnSuccessListener (com.google.android.gms.tasks).
package c.d.b.a.l;

public interface e {
    void a(Object result);
}
