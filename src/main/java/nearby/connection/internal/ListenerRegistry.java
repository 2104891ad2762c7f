package nearby.connection.internal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import a.a.a.a.c_2;
import c.d.b.a.d.a.a.l;
import c.d.b.a.l.g;

import common.api.ApiClientBase;
import common.api.internal.ListenerToken;
import common.api.internal.RegistrationRequest;
import common.api.internal.UnregistrationRequest;

/**
 * Process-wide registry of listener tokens, grouped by type. Every mutator is synchronized on the
 * instance.
 */
public final class ListenerRegistry {

    public final Map<String, Set<ListenerToken<?>>> listenersByType = new HashMap();
    public final Set<ListenerToken<?>> activeListeners = new HashSet();
    public final Map<String, l<String>> keyedListeners = new HashMap();
    public static ListenerRegistry instance;

    public final synchronized <T> ListenerToken<T> createListenerHolder(ApiClientBase client, T listener, String str) {
        // String listeners go to the keyed path, which reuses any live handle already registered
        // for the same string.
        if (listener instanceof String) {
            return (ListenerToken<T>) registerKeyed(client, (String) listener, str).c;
        }
        c_2.b(listener, "Listener must not be null");
        c_2.b(str, "Listener type must not be null");
        c_2.a(str, (Object) "Listener type must not be empty");
        return new ListenerToken<>(listener, str);
    }

    public final synchronized l<String> registerKeyed(ApiClientBase client, String str, String str2) {
        l handle;
        // A cached handle is reused only while its listener is non-null; otherwise a new one
        // replaces it.
        if (this.keyedListeners.containsKey(str)) {
            handle = this.keyedListeners.get(str);
            if (handle.listener != null) {
                return handle;
            }
        }
        l<String> created = client.a(str, str2);
        addListener(str2, created.c);
        this.keyedListeners.put(str, created);
        return created;
    }

    /**
     * Callers must hold the registry lock; this method does not take it.
     */
    public final void addListener(String str, ListenerToken<?> token) {
        Set hashSet = (Set) this.listenersByType.get(str);
        if (hashSet == null) {
            hashSet = new HashSet();
            this.listenersByType.put(str, hashSet);
        }
        hashSet.add(token);
    }

    /**
     * Lazily creates the single instance under the class lock.
     */
    public static synchronized ListenerRegistry getInstance() {
        ListenerRegistry listenerRegistry;
        synchronized (ListenerRegistry.class) {
            if (instance == null) {
                instance = new ListenerRegistry();
            }
            listenerRegistry = instance;
        }
        return listenerRegistry;
    }

    /**
     * Unregisters only the tokens still active, then drops the whole type group. An unknown type
     * does nothing.
     */
    public final synchronized void unregisterType(ApiClientBase client, String type) {
        Set keySet = (Set) this.listenersByType.get(type);
        if (keySet == null) {
            return;
        }
        Iterator it = keySet.iterator();
        while (it.hasNext()) {
            ListenerToken token = (ListenerToken) it.next();
            if (this.activeListeners.contains(token)) {
                unregisterListener(client, token);
            }
        }
        this.listenersByType.remove(type);
    }

    /**
     * Unregister the listener and unsubscribe if not interested anymore.
     */
    public final synchronized g<Boolean> unregisterListener(ApiClientBase client, ListenerToken<?> key) {
        this.activeListeners.remove(key);
        return client.unregister(key);
    }

    /**
     * The token is marked active before the call, and a failed task removes it again.
     */
    public final synchronized g<Void> submitRequest(ApiClientBase client, RegistrationRequest request, UnregistrationRequest options) {
        this.activeListeners.add(request.holder.c);
        g task = client.register(request, options);
        task.a(new RequestFailureListener(this, request));
        return task;
    }

    public final synchronized <T> l<T> registerListener(ApiClientBase client, T listener, String str) {
        l handle = client.a(listener, str);
        addListener(str, handle.c);
        return handle;
    }
}
