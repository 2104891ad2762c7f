/*
 * Binder interface type for the discovery callback, declaring no methods of its own.
 */
package nearby.connection.internal;

import android.os.IInterface;

public interface DiscoveryCallback extends IInterface {
}
