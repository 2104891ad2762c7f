package nearby.connection.internal;

import android.os.IBinder;

public final class NearbyBootstrapServiceProxy extends ProxyBase implements NearbyBootstrapService {
    public NearbyBootstrapServiceProxy(IBinder iBinder) {
        // The bootstrap descriptor sits in a different package from the connection ones.
        super(iBinder, "com.google.android.gms.nearby.bootstrap.internal.INearbyBootstrapService");
    }
}
