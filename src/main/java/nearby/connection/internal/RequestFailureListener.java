package nearby.connection.internal;

import common.api.internal.RegistrationRequest;
import tasks.FailureCallback;

/**
 * Removes a listener key from the registry after an async task fails.
 */
public final class RequestFailureListener implements FailureCallback {

    public final RegistrationRequest request;
    public final ListenerRegistry manager;

    public RequestFailureListener(ListenerRegistry listenerRegistry, RegistrationRequest request) {
        this.manager = listenerRegistry;
        this.request = request;
    }

    @Override
    public final void onFailed(Exception exception) {
        ListenerRegistry listenerRegistry = this.manager;
        RegistrationRequest request = this.request;
        // Takes the registry lock, since the registry's own methods all synchronize on it.
        synchronized (listenerRegistry) {
            listenerRegistry.activeListeners.remove(request.holder.key);
        }
    }
}
