package nearby.connection.internal;

import android.os.IBinder;

/**
 * Client-side proxy for the {@code IDiscoveryCallback} binder interface.
 */
public final class DiscoveryCallbackProxy extends ProxyBase implements DiscoveryCallback {
    public DiscoveryCallbackProxy(IBinder iBinder) {
        // Must match the service-side descriptor exactly.
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IDiscoveryCallback");
    }
}
