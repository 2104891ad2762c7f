package nearby.connection.internal;

import android.os.IBinder;

/**
 * Client-side proxy for the {@code IResultListener} binder interface.
 */
public final class ResultListenerProxy extends ProxyBase implements ResultListener {
    public ResultListenerProxy(IBinder iBinder) {
        // Must match the service-side descriptor exactly.
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IResultListener");
    }
}
