package nearby.connection.internal;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.parcel.SafeParcelableBase;
import support.util.ParcelSupport;

/**
 * Parcelable with no fields; all instances compare equal.
 */
public final class EmptyRequest extends SafeParcelableBase {

    public static final Parcelable.Creator<EmptyRequest> CREATOR = new EmptyRequestCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes an empty object header so the creator can still find the end offset.
        int start = ParcelSupport.beginObjectHeader(parcel);
        ParcelSupport.finishObjectHeader(parcel, start);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof EmptyRequest) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Constant, because every instance is equal to every other.
        return 0;
    }
}
