/*
 * Binder interface type implemented by both the discovery listener stub and its proxy.
 */
package nearby.connection.internal;

import android.os.IInterface;

public interface DiscoveryListener extends IInterface {
}
