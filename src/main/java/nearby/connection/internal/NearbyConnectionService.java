package nearby.connection.internal;

import android.os.IInterface;

/**
 * Binder interface to the connection service; it declares no methods of its own.
 */
public interface NearbyConnectionService extends IInterface {
}
