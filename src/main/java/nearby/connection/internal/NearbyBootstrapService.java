package nearby.connection.internal;

import android.os.IInterface;

/**
 * Binder interface to the bootstrap service; it declares no methods of its own.
 */
public interface NearbyBootstrapService extends IInterface {
}
