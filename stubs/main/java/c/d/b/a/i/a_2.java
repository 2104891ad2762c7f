// Stand-in for Play services' Nearby entry point (com.google.android.gms.nearby.Nearby):
// getConnectionsClient. Play services is not served here.
package c.d.b.a.i;

import android.content.Context;

import nearby.connection.internal.ConnectionsClient;

public final class a_2 {
    public static c.d.b.a.i.a.f a(Context context) {
        return new ConnectionsClient(context);
    }
}
