package nearby.connection.internal;

import android.os.IBinder;

/**
 * Client-side proxy for the {@code IConnectionResponseListener} binder interface.
 */
public final class ConnectionResponseListenerProxy extends ProxyBase implements ConnectionResponseListener {
    /**
     * The descriptor must match the service side exactly, or the remote interface token check
     * fails.
     */
    public ConnectionResponseListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IConnectionResponseListener");
    }
}
