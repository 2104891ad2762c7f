/*
 * Factory given to the API definition in ConnectionsClient; each call to a builds a new
 * NearbyClient and does not pass on the Object argument o.
 */
package nearby.connection.internal;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends c.d.b.a.d.a.a_2 {

    @Override
    public final c.d.b.a.d.a.i a(Context context, Looper looper, c.d.b.a.d.b.i clientSettings, Object o, c.d.b.a.d.a.p p, c.d.b.a.d.a.q q) {
        return new NearbyClient(context, looper, clientSettings, p, q);
    }
    
}
