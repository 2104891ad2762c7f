/*
 * Holder filled field by field from a parcel. The creator makes an empty event first and sets
 * endpointId or payloadId as numbered fields 1 and 2 appear. The class only reads; it has no
 * writer, and its fields stay mutable.
 */
package nearby.connection.internal;

import a.a.a.a.c_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payload received on a connection: the sending endpoint's id and the payload's id (fields 1
 * and 2).
 */
public final class PayloadEvent {

    public static final Parcelable.Creator<PayloadEvent> CREATOR = new Parcelable.Creator<PayloadEvent>() {
        @Override
        public PayloadEvent createFromParcel(Parcel parcel) {
            int end = c_2.b(parcel);
            // Created before the loop, so absent fields keep Java defaults: null endpointId and
            // payloadId 0.
            PayloadEvent event = new PayloadEvent();
            while (parcel.dataPosition() < end) {
                int field = parcel.readInt();
                switch (field & 65535) {
                    case 1:
                        event.endpointId = c_2.c(parcel, field);
                        break;
                    case 2:
                        // Read with c_2.j, the same reader ConnectionRequestCreator uses for its
                        // boolean field.
                        event.payloadId = c_2.j(parcel, field);
                        break;
                    default:
                        c_2.m(parcel, field);
                        break;
                }
            }
            // c_2.f gets the same end offset that bounded the loop.
            c_2.f(parcel, end);
            return event;
        }

        @Override
        public PayloadEvent[] newArray(int size) {
            return new PayloadEvent[size];
        }
    };

    public String endpointId;
    public int payloadId;
}
