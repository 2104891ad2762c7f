/*
 * Client-side DiscoveryListener that sends calls through the given binder under the
 * IDiscoveryListener descriptor.
 */
package nearby.connection.internal;

import android.os.IBinder;

public final class DiscoveryListenerProxy extends ProxyBase implements DiscoveryListener {
    public DiscoveryListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
    }
}
