package nearby.connection.internal;

import android.os.IBinder;

public final class PayloadListenerProxy extends ProxyBase implements PayloadListener {
    public PayloadListenerProxy(IBinder iBinder) {
        // Must match the service-side descriptor exactly.
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IPayloadListener");
    }
}
