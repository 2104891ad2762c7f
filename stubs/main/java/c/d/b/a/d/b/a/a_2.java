// Stand-in for Play services' AbstractSafeParcelable (com.google.android.gms.common.internal.safeparcel).
package c.d.b.a.d.b.a;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
