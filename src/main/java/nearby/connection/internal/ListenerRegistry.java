/*
 * Process-wide registry of listener tokens for API clients. listenersByType groups tokens by type
 * string. activeListeners holds tokens whose registration was submitted and not yet unregistered
 * or failed. keyedListeners caches handles created for String keys. Handles come from client.a,
 * and each handle's token is filed under its type. submitRequest marks a token active before
 * registering it, and unregisterType later unregisters a type's active tokens and drops the group.
 */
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

public final class ListenerRegistry {

    public final Map<String, Set<ListenerToken<?>>> listenersByType = new HashMap();
    public final Set<ListenerToken<?>> activeListeners = new HashSet();
    public final Map<String, l<String>> keyedListeners = new HashMap();
    public static ListenerRegistry instance;

    public final synchronized <T> ListenerToken<T> createListenerKey(ApiClientBase client, T listener, String type) {
        // A String listener is treated as a key. Its handle is found or created through
        // registerKeyed and the handle's token is returned, so repeated keys share a token while
        // the cached handle's listener stays set.
        if (listener instanceof String) {
            return (ListenerToken<T>) registerKeyed(client, (String) listener, type).c;
        }
        c_2.b(listener, "Listener must not be null");
        c_2.b(type, "Listener type must not be null");
        c_2.a(type, "Listener type must not be empty");
        return new ListenerToken<>(listener, type);
    }

    public final synchronized l<String> registerKeyed(ApiClientBase client, String key, String type) {
        l handle;
        if (this.keyedListeners.containsKey(key)) {
            handle = this.keyedListeners.get(key);
            // A cached handle is reused only while its listener is non-null. Otherwise a fresh
            // handle from client.a replaces it in the map.
            if (handle.listener != null) {
                return handle;
            }
        }
        l<String> created = client.a(key, type);
        addListener(type, created.c);
        this.keyedListeners.put(key, created);
        return created;
    }

    /**
     * This method is not synchronized itself, but both callers hold the instance lock. Adding a
     * token that is already in the set changes nothing.
     */
    public final void addListener(String type, ListenerToken<?> token) {
        Set hashSet = this.listenersByType.get(type);
        if (hashSet == null) {
            hashSet = new HashSet();
            this.listenersByType.put(type, hashSet);
        }
        hashSet.add(token);
    }

    public static synchronized ListenerRegistry getInstance() {
        ListenerRegistry listenerRegistry;
        // The synchronized static method already holds the class monitor, so this block takes that
        // same monitor again. It creates the instance lazily on the first call.
        synchronized (ListenerRegistry.class) {
            if (instance == null) {
                instance = new ListenerRegistry();
            }
            listenerRegistry = instance;
        }
        return listenerRegistry;
    }

    public final synchronized void unregisterType(ApiClientBase client, String type) {
        Set keySet = this.listenersByType.get(type);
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
        // Tokens that are not active are not unregistered, but they still leave along with the
        // group.
        this.listenersByType.remove(type);
    }

    /**
     * Unregister the listener and unsubscribe if not interested anymore.
     */
    public final synchronized g<Boolean> unregisterListener(ApiClientBase client, ListenerToken<?> key) {
        this.activeListeners.remove(key);
        return client.unregister(key);
    }

    public final synchronized g<Void> submitRequest(ApiClientBase client, RegistrationRequest request, UnregistrationRequest unregistration) {
        // The request's token counts as active from submission onward. The listener attached below
        // removes it again if the returned task fails.
        this.activeListeners.add(request.holder.c);
        g task = client.register(request, unregistration);
        task.a(new RequestFailureListener(this, request));
        return task;
    }

    public final synchronized <T> l<T> registerListener(ApiClientBase client, T listener, String type) {
        l handle = client.a(listener, type);
        addListener(type, handle.c);
        return handle;
    }
}
