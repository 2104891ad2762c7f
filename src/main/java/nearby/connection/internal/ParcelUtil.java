package nearby.connection.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes an optional parcelable as a 0/1 presence flag followed by the object.
 */
public final class ParcelUtil {

    /**
     * A flag of 0 yields null and the creator is never called. Any other value means the object
     * follows and is read.
     */
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
