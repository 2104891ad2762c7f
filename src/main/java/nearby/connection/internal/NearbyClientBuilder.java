package nearby.connection.internal;

import android.content.Context;
import android.os.Looper;

import c.d.b.a.d.a.a_2;
import c.d.b.a.d.a.i;
import c.d.b.a.d.a.p;
import c.d.b.a.d.a.q;

/**
 * Builds the client for this API; the extra options argument is ignored.
 */
public final class NearbyClientBuilder extends a_2 {

    @Override
    public final i a(Context context, Looper looper, c.d.b.a.d.b.i setup, Object obj, p connectedCallback, q failedListener) {
        // The client is built with the setup, the connected callback and the failure listener.
        return new NearbyClient(context, looper, setup, connectedCallback, failedListener);
    }
}
