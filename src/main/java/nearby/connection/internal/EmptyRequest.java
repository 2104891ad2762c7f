/*
 * Parcelable request with no fields. writeToParcel opens an object header and closes it at once,
 * and EmptyRequestCreator reads it back.
 */
package nearby.connection.internal;

import android.os.Parcel;
import android.os.Parcelable;

import a.a.a.a.c_2;

public final class EmptyRequest extends c.d.b.a.d.b.a.a_2 {

    public static final Parcelable.Creator<EmptyRequest> CREATOR = new EmptyRequestCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = c_2.a(parcel);
        c_2.o(parcel, start);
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
        // Every EmptyRequest equals every other, so one constant hash keeps equals and hashCode
        // consistent.
        return 0;
    }
}
