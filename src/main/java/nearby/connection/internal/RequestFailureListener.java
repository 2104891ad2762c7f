/*
 * Failure callback that ListenerRegistry.submitRequest attaches to each registration task, holding
 * the registry and request it has to undo.
 */
package nearby.connection.internal;

import common.api.internal.RegistrationRequest;

/**
 * Removes a listener key from the registry after an async task fails.
 */
public final class RequestFailureListener implements c.d.b.a.l.d_2 {

    public final RegistrationRequest request;
    public final ListenerRegistry manager;

    public RequestFailureListener(ListenerRegistry listenerRegistry, RegistrationRequest request) {
        this.manager = listenerRegistry;
        this.request = request;
    }

    @Override
    public final void a(Exception exception) {
        ListenerRegistry listenerRegistry = this.manager;
        RegistrationRequest request = this.request;
        // Locks the registry object itself, the same monitor its synchronized methods use, so this
        // removal cannot interleave with submitRequest or unregisterListener.
        synchronized (listenerRegistry) {
            listenerRegistry.activeListeners.remove(request.holder.c);
        }
    }
}
