/*
 * Rebuilds a ConnectionInfoParams from a parcel by reading tagged fields until the end offset
 * returned by c_2.b. Tags 1, 2 and 6 are binders, 3 is a string, 4 is a long and 5 is an h read
 * through its CREATOR. Any other tag is skipped through c_2.m.
 */
package nearby.connection.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import a.a.a.a.c_2;
import c.d.b.a.i.a.h;

public final class ConnectionInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = c_2.b(parcel);
        // A field absent from the parcel keeps its default, so the result may hold null binders, a
        // null string or extras, or a zero long.
        long longValue = 0;
        h extras = null;
        IBinder thirdBinder = null;
        String str = null;
        IBinder secondBinder = null;
        IBinder firstBinder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits pick the field: a header of 0x00010004 masks to 4 and is read
            // as the long.
            switch (65535 & readInt) {
                case 1:
                    firstBinder = c_2.readIBinder(parcel, readInt);
                    break;
                case 2:
                    secondBinder = c_2.readIBinder(parcel, readInt);
                    break;
                case 3:
                    str = c_2.c(parcel, readInt);
                    break;
                case 4:
                    longValue = c_2.readLong(parcel, readInt);
                    break;
                case 5:
                    extras = c_2.a(parcel, readInt, h.CREATOR);
                    break;
                case 6:
                    thirdBinder = c_2.readIBinder(parcel, readInt);
                    break;
                default:
                    c_2.m(parcel, readInt);
                    break;
            }
        }
        c_2.f(parcel, end);
        return new ConnectionInfoParams(firstBinder, secondBinder, str, longValue, extras, thirdBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionInfoParams[i];
    }
}
