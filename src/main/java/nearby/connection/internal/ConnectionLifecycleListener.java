package nearby.connection.internal;

import android.os.IInterface;

/**
 * Binder interface for connection lifecycle events; it declares no methods of its own.
 */
public interface ConnectionLifecycleListener extends IInterface {
}
