package nearby.connection.internal;

import android.content.Context;
import android.os.Looper;

import common.api.ClientBuilderBase;
import common.api.ConnectedCallback;
import common.api.FailedConnectionListener;
import common.api.RemoteClient;
import common.internal.ClientSetup;

/**
 * Builds the client for this API; the extra options argument is ignored.
 */
public final class NearbyClientBuilder extends ClientBuilderBase {

    @Override
    public final RemoteClient buildClient(Context context, Looper looper, ClientSetup setup, Object obj, ConnectedCallback connectedCallback, FailedConnectionListener failedListener) {
        // The client is built with the setup, the connected callback and the failure listener.
        return new NearbyConnectionsClient(context, looper, connectedCallback, failedListener, setup);
    }
}
