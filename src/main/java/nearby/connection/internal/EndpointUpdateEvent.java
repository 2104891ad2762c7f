package nearby.connection.internal;

import a.a.a.a.c_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Distance-changed event of a discovered endpoint; it is read and dropped, so its fields are
 * skipped.
 */
public final class EndpointUpdateEvent {

    public static final Parcelable.Creator<EndpointUpdateEvent> CREATOR = new Parcelable.Creator<EndpointUpdateEvent>() {
        @Override
        public EndpointUpdateEvent createFromParcel(Parcel parcel) {
            int end = c_2.b(parcel);
            // Every field is skipped, whatever its number.
            while (parcel.dataPosition() < end) {
                c_2.m(parcel, parcel.readInt());
            }
            c_2.f(parcel, end);
            // The returned object carries nothing from the parcel.
            return new EndpointUpdateEvent();
        }

        @Override
        public EndpointUpdateEvent[] newArray(int size) {
            return new EndpointUpdateEvent[size];
        }
    };
}
