// Stand-in for Play services' UnregisterListenerMethod (com.google.android.gms.common.api.internal).
package common.api.internal;

public abstract class UnregistrationRequest<A extends c.d.b.a.d.a.i> {
    public final ListenerToken<?> key;

    public UnregistrationRequest(ListenerToken<?> key) {
        this.key = key;
    }

    public abstract void unregister(A client, c.d.b.a.l.h<Boolean> source);
}
