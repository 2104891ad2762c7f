// Stand-in for Play services' RegisterListenerMethod (com.google.android.gms.common.api.internal).
package common.api.internal;

public abstract class RegistrationRequest<A extends c.d.b.a.d.a.i> {
    public final c.d.b.a.d.a.a.l<?> holder;

    public RegistrationRequest(c.d.b.a.d.a.a.l<?> holder) {
        this.holder = holder;
    }

    public abstract void register(A client, c.d.b.a.l.h<Void> source);
}
