/*
 * Bundles the six start-discovery values in one immutable holder. Every field is final and set
 * only here, stored as passed with no null or range checks, so callers must supply the binders and
 * options themselves.
 */
package nearby.connection.internal;

import android.os.IBinder;

/**
 * Start-discovery parameters read by ConnectionInfoCreator.
 */
public final class ConnectionInfoParams {
    public final IBinder resultListener;
    public final IBinder discoveryListener;
    public final String serviceId;
    public final long durationMillis;
    public final c.d.b.a.i.a.h options;
    public final IBinder discoveryCallback;

    public ConnectionInfoParams(IBinder resultListener, IBinder discoveryListener, String serviceId, long durationMillis, c.d.b.a.i.a.h options, IBinder discoveryCallback) {
        this.resultListener = resultListener;
        this.discoveryListener = discoveryListener;
        this.serviceId = serviceId;
        this.durationMillis = durationMillis;
        this.options = options;
        this.discoveryCallback = discoveryCallback;
    }
}
