package nearby.connection.internal;

import android.os.IInterface;

public interface PayloadListener extends IInterface {
}
