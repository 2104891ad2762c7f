// Stand-in for Play services' Task (com.google.android.gms.tasks.Task); Play services is not served
// here. Only the members the app calls.
package c.d.b.a.l;

public abstract class g<T> {

    /** addOnSuccessListener, run on the main thread. */
    public abstract g<T> a(e listener);

    /** addOnFailureListener, run on the main thread. */
    public abstract g<T> a(d_2 listener);
}
