package nearby.connection.internal;

import android.os.IInterface;

/**
 * Client callback to receive the result of a request to the service.
 */
public interface ResultListener extends IInterface {
}
