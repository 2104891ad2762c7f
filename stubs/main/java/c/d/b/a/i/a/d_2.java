// Stand-in for Play services' ConnectionResolution (com.google.android.gms.nearby.connection).
package c.d.b.a.i.a;

import com.google.android.gms.common.api.Status;

public final class d_2 {
    public final Status a;

    public d_2(Status status) {
        this.a = status;
    }
}
