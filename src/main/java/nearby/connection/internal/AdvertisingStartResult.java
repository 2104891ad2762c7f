/*
 * Carries a single int status through a Parcel. writeToParcel writes it as field number 1 between
 * c_2.a and c_2.o, and CREATOR reads tags until the parcel position reaches end.
 */
package nearby.connection.internal;

import a.a.a.a.c_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a start-advertising call; field 1 is the status code.
 */
public final class AdvertisingStartResult extends c.d.b.a.d.b.a.a_2 {

    public static final Parcelable.Creator<AdvertisingStartResult> CREATOR = new Parcelable.Creator<AdvertisingStartResult>() {
        @Override
        public AdvertisingStartResult createFromParcel(Parcel parcel) {
            int end = c_2.b(parcel);
            int statusCode = 0;
            while (parcel.dataPosition() < end) {
                int field = parcel.readInt();
                // The low 16 bits of each tag hold the field number. Other fields go to c_2.m, so
                // unknown ones do not stop the loop, and if field 1 is missing, statusCode stays
                // 0.
                if ((field & 65535) == 1) {
                    statusCode = c_2.j(parcel, field);
                } else {
                    c_2.m(parcel, field);
                }
            }
            c_2.f(parcel, end);
            return new AdvertisingStartResult(statusCode);
        }

        @Override
        public AdvertisingStartResult[] newArray(int size) {
            return new AdvertisingStartResult[size];
        }
    };

    public final int statusCode;

    public AdvertisingStartResult(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = c_2.a(parcel);
        c_2.a(parcel, 1, statusCode);
        c_2.o(parcel, start);
    }
}
