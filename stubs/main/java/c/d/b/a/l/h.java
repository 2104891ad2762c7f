// Stand-in for Play services' TaskCompletionSource (com.google.android.gms.tasks): the task it ends.
package c.d.b.a.l;

public final class h<T> {
    public final C<T> a = new C<>();
}
