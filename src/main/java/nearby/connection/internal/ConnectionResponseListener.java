package nearby.connection.internal;

import android.os.IInterface;

/**
 * Binder interface for connection responses; it declares no methods of its own.
 */
public interface ConnectionResponseListener extends IInterface {
}
