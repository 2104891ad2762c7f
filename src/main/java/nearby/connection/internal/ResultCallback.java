package nearby.connection.internal;

/**
 * Base for notifications that are delivered to a listener.
 *
 * @param <T> the listener type the notification is delivered to
 */
public abstract class ResultCallback<T> {
    /**
     * The token is ignored; subclasses pass null.
     */
    public ResultCallback(ConstructorToken token) {
    }

    /**
     * Hook that does nothing by default.
     */
    public void onStart() {
    }

    public abstract void deliver(Object object);
}
