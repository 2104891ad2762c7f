/*
 * A parcelable with no state. Its creator walks whatever fields the parcel holds and returns a new
 * empty instance, and writeToParcel emits only the start and finish calls, so nothing a peer
 * writes ever reaches the object.
 */
package nearby.connection.internal;

import a.a.a.a.c_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Connection options of a ConnectionRequest; none are set, so the object has no fields.
 */
public final class ConnectionOptions extends c.d.b.a.d.b.a.a_2 {

    public static final Parcelable.Creator<ConnectionOptions> CREATOR = new Parcelable.Creator<ConnectionOptions>() {
        @Override
        public ConnectionOptions createFromParcel(Parcel parcel) {
            int end = c_2.b(parcel);
            while (parcel.dataPosition() < end) {
                // Every field word goes to c_2.m, as in the default branch of the other creators,
                // so any field number is passed over rather than read.
                c_2.m(parcel, parcel.readInt());
            }
            c_2.f(parcel, end);
            return new ConnectionOptions();
        }

        @Override
        public ConnectionOptions[] newArray(int size) {
            return new ConnectionOptions[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Same c_2.a and c_2.o pair as ConnectionOutcome, with no fields written between them.
        c_2.o(parcel, c_2.a(parcel));
    }
}
