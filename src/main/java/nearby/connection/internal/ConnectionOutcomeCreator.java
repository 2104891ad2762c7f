/*
 * Rebuilds a ConnectionOutcome from a parcel by reading field headers until the position reaches
 * end, keeping a string (field 1), an int (field 2) and a byte array (field 3) and passing them to
 * the constructor in that order.
 */
package nearby.connection.internal;

import a.a.a.a.c_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionOutcomeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = c_2.b(parcel);
        int fieldValue = 0;
        byte[] byteArr = null;
        String string = null;
        while (parcel.dataPosition() < end) {
            int parcelField = parcel.readInt();
            // Only the low 16 bits of the header select the field, so a header whose low half is 3
            // is read as the byte array. Fields absent from the parcel stay 0 or null.
            switch (65535 & parcelField) {
                case 2:
                    fieldValue = c_2.j(parcel, parcelField);
                    break;
                case 1:
                    string = c_2.c(parcel, parcelField);
                    break;
                case 3:
                    byteArr = c_2.b(parcel, parcelField);
                    break;
                default:
                    c_2.m(parcel, parcelField);
                    break;
            }
        }
        c_2.f(parcel, end);
        return new ConnectionOutcome(string, fieldValue, byteArr);
    }

    @Override
    public final Object[] newArray (int i) {
        return new ConnectionOutcome[i];
    }

}
