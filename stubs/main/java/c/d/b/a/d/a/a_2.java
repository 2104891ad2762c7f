// Stand-in for Play services' Api.AbstractClientBuilder (com.google.android.gms.common.api).
package c.d.b.a.d.a;

import android.content.Context;
import android.os.Looper;

public abstract class a_2<C extends i, O> {
    /** buildClient. */
    public abstract C a(Context context, Looper looper, c.d.b.a.d.b.i settings, O options, p connected, q failed);
}
