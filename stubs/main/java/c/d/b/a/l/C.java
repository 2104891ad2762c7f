// Stand-in for Play services' Task implementation (com.google.android.gms.tasks): holds the result
// or the exception and runs each listener once on its executor, also when added after completion.
package c.d.b.a.l;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class C<T> extends g<T> {

    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    @Override
    public g<T> a(e listener) {
        return a(j.a, listener);
    }

    @Override
    public g<T> a(d_2 listener) {
        return a(j.a, listener);
    }

    public g<T> a(Executor executor, e listener) {
        add(() -> {
            if (exception == null) {
                executor.execute(() -> listener.a(result));
            }
        });
        return this;
    }

    public g<T> a(Executor executor, d_2 listener) {
        add(() -> {
            if (exception != null) {
                executor.execute(() -> listener.a(exception));
            }
        });
        return this;
    }

    /** setResult. */
    public void a(T value) {
        finish(value, null);
    }

    /** setException. */
    public void a(Exception failure) {
        finish(null, failure);
    }

    private synchronized void add(Runnable listener) {
        if (complete) {
            listener.run();
        } else {
            listeners.add(listener);
        }
    }

    /**
     * Completing again here just overwrites the result and exception; Play services throws
     * IllegalStateException when a task is completed a second time.
     */
    private synchronized void finish(T value, Exception failure) {
        result = value;
        exception = failure;
        complete = true;
        for (Runnable listener : listeners) {
            listener.run();
        }
        listeners.clear();
    }
}
