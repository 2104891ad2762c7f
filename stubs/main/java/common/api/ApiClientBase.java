// Stand-in for Play services' GoogleApi (com.google.android.gms.common.api) with the part of
// GoogleApiManager it needs: one client per app process, calls run on it, and listener
// registrations kept by key until they are unregistered. Play services is not served here.
package common.api;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import common.api.internal.ApiCall;
import common.api.internal.ListenerToken;
import common.api.internal.RegistrationRequest;
import common.api.internal.UnregistrationRequest;

public abstract class ApiClientBase {

    private static final Map<Context, c.d.b.a.d.a.i> clients = new WeakHashMap<>();
    private static final Map<ListenerToken<?>, RegistrationRequest> registered = new HashMap<>();
    private static final Map<ListenerToken<?>, UnregistrationRequest> unregisterers = new HashMap<>();

    public final c.d.b.a.d.a.i client;

    public ApiClientBase(Context context, c.d.b.a.d.a.k<?> api, Object options) {
        Context app = context.getApplicationContext();
        // Keyed by context alone; the real manager also keys clients by API.
        c.d.b.a.d.a.i built = clients.get(app);
        if (built == null) {
            // Connection callbacks are null here; the real manager passes its own.
            built = api.b.a(app, Looper.getMainLooper(), new c.d.b.a.d.b.i(), options, null, null);
            clients.put(app, built);
        }
        this.client = built;
    }

    /** registerListener: a holder for the listener under the given type. */
    public <L> c.d.b.a.d.a.a.l<L> a(L listener, String type) {
        return new c.d.b.a.d.a.a.l<>(listener, type);
    }

    /** doWrite. */
    public <A extends c.d.b.a.d.a.i, T> c.d.b.a.l.g<T> a(ApiCall<A, T> call) {
        c.d.b.a.l.h<T> source = new c.d.b.a.l.h<>();
        call.run((A) client, source);
        return source.a;
    }

    /** doRegisterEventListener. */
    public c.d.b.a.l.g<Void> register(RegistrationRequest request, UnregistrationRequest unregisterer) {
        c.d.b.a.l.h<Void> source = new c.d.b.a.l.h<>();
        registered.put(request.holder.c, request);
        unregisterers.put(request.holder.c, unregisterer);
        request.register(client, source);
        return source.a;
    }

    /** doUnregisterEventListener: clears the holder; false when the key is not registered. */
    public c.d.b.a.l.g<Boolean> unregister(ListenerToken<?> key) {
        c.d.b.a.l.h<Boolean> source = new c.d.b.a.l.h<>();
        RegistrationRequest request = registered.remove(key);
        if (request == null) {
            source.a.a(false);
        } else {
            request.holder.listener = null;
            unregisterers.remove(key).unregister(client, source);
        }
        return source.a;
    }
}
