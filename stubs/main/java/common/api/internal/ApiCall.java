// Stand-in for Play services' TaskApiCall (com.google.android.gms.common.api.internal): a call run
// on the API's client that ends the given task source.
package common.api.internal;

public abstract class ApiCall<A extends c.d.b.a.d.a.i, T> {
    public abstract void run(A client, c.d.b.a.l.h<T> source);
}
