package nearby.connection.internal;

import android.os.Parcel;
import android.os.Parcelable;

import support.util.ParcelSupport;

/**
 * Reads an EmptyRequest, skipping any fields a newer writer may have added.
 */
public final class EmptyRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelSupport.validateObjectHeader(parcel);
        // Every field is unknown to this type, so each one is skipped until the end offset.
        while (parcel.dataPosition() < end) {
            ParcelSupport.skipUnknownField(parcel, parcel.readInt());
        }
        ParcelSupport.ensureAtEnd(parcel, end);
        return new EmptyRequest();
    }

    @Override
    public final Object[] newArray(int i) {
        return new EmptyRequest[i];
    }
}
