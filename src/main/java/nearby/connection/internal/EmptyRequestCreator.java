/*
 * Decodes an EmptyRequest by skipping each field header up to the end offset, so a parcel carrying
 * extra fields still yields an empty request.
 */
package nearby.connection.internal;

import android.os.Parcel;
import android.os.Parcelable;

import a.a.a.a.c_2;

public final class EmptyRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = c_2.b(parcel);
        while (parcel.dataPosition() < end) {
            c_2.m(parcel, parcel.readInt());
        }
        c_2.f(parcel, end);
        return new EmptyRequest();
    }

    @Override
    public final Object[] newArray(int i) {
        return new EmptyRequest[i];
    }
}
