// Stand-in for Play services' DiscoveryOptions (com.google.android.gms.nearby.connection), a
// safe-parcelable holding the strategy.
package c.d.b.a.i.a;

import android.os.Parcel;
import android.os.Parcelable;

import a.a.a.a.c_2;

public final class h extends c.d.b.a.d.b.a.a_2 {

    public static final Parcelable.Creator<h> CREATOR = new Parcelable.Creator<h>() {
        @Override
        public h createFromParcel(Parcel parcel) {
            int end = c_2.b(parcel);
            int topology = 0;
            while (parcel.dataPosition() < end) {
                int field = parcel.readInt();
                // Low 16 bits give the field id; real options read more ids.
                if ((field & 65535) == 1) {
                    topology = c_2.j(parcel, field);
                } else {
                    c_2.m(parcel, field);
                }
            }
            c_2.f(parcel, end);
            return new h(new o(topology));
        }

        @Override
        public h[] newArray(int size) {
            return new h[size];
        }
    };

    public final o a;

    public h(o strategy) {
        this.a = strategy;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = c_2.a(parcel);
        c_2.a(parcel, 1, a.a);
        c_2.o(parcel, start);
    }
}
