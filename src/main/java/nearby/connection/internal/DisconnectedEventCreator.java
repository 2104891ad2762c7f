/*
 * Reads a DisconnectedEvent back from a parcel, keeping only field 1 as the endpoint id.
 */
package nearby.connection.internal;

import a.a.a.a.c_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class DisconnectedEventCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = c_2.b(parcel);
        String string = null;
        while(parcel.dataPosition() < end) {
            int parcelField = parcel.readInt();
            // Any header whose low 16 bits are not 1 goes to c_2.m; if field 1 never appears, the
            // event is built with a null id.
            if ((parcelField & 65535) != 1) {
                c_2.m(parcel, parcelField);
            } else {
                string = c_2.c(parcel, parcelField);
            }
        }
        c_2.f(parcel, end);
        return new DisconnectedEvent(string);
    }

    @Override
    public final Object[] newArray (int size) {
        return new DisconnectedEvent[size];
    }

}
