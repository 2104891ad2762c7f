package nearby.connection.internal;

import android.os.IBinder;

public final class NearbyConnectionServiceProxy extends ProxyBase implements NearbyConnectionService {
    public NearbyConnectionServiceProxy(IBinder iBinder) {
        // Must match the service-side descriptor exactly.
        super(iBinder, "com.google.android.gms.nearby.internal.connection.INearbyConnectionService");
    }
}
