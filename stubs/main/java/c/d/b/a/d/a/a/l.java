// Stand-in for Play services' ListenerHolder (com.google.android.gms.common.api.internal): holds a
// listener under its key and hands notifications to it on the main thread; unregistering clears it.
package c.d.b.a.d.a.a;

import android.os.Handler;
import android.os.Looper;

import common.api.internal.ListenerToken;
import nearby.connection.internal.ResultCallback;

public final class l<L> {

    public volatile L listener;
    /** The listener key. */
    public final ListenerToken<L> c;

    public l(L listener, String type) {
        this.listener = listener;
        this.c = new ListenerToken<>(listener, type);
    }

    /** notifyListener: delivers on the main thread unless the holder was cleared by then. */
    public void a(ResultCallback<? super L> notifier) {
        // Real holders post to their given looper; here always main.
        new Handler(Looper.getMainLooper()).post(() -> {
            L current = listener;
            if (current != null) {
                notifier.deliver(current);
            }
        });
    }
}
