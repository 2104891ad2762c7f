package nearby.connection.internal;

import android.os.IInterface;

/**
 * Client callback to receive the result of a {@code startAdvertising} call to the service.
 */
public interface StartAdvertisingResultListener extends IInterface {
}
