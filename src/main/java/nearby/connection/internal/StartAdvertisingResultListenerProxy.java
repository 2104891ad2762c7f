/*
 * Binds the given binder to the IStartAdvertisingResultListener descriptor, so parcels from
 * obtainParcel carry that interface token.
 */
package nearby.connection.internal;

import android.os.IBinder;

/**
 * Client-side proxy for the {@code IStartAdvertisingResultListener} binder interface.
 */
public final class StartAdvertisingResultListenerProxy extends ProxyBase implements StartAdvertisingResultListener {
    public StartAdvertisingResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IStartAdvertisingResultListener");
    }
}
