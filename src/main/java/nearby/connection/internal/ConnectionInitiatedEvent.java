/*
 * Moves four connection fields through a Parcel and back. writeToParcel writes them in order as
 * field numbers 1 to 4. CREATOR reads tags in whatever order they arrive until the position
 * reaches end, matching each one by number. Any field absent from the parcel keeps its starting
 * value of null or false.
 */
package nearby.connection.internal;

import a.a.a.a.c_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Event for an initiated connection: endpoint id, endpoint name, authentication token and whether
 * the connection is incoming (fields 1 to 4).
 */
public final class ConnectionInitiatedEvent extends c.d.b.a.d.b.a.a_2 {

    public static final Parcelable.Creator<ConnectionInitiatedEvent> CREATOR = new Parcelable.Creator<ConnectionInitiatedEvent>() {
        @Override
        public ConnectionInitiatedEvent createFromParcel(Parcel parcel) {
            int end = c_2.b(parcel);
            String endpointId = null;
            String endpointName = null;
            String authenticationToken = null;
            boolean isIncoming = false;
            while (parcel.dataPosition() < end) {
                int field = parcel.readInt();
                // The field number is the low 16 bits of the tag; for example, a tag whose low 16
                // bits are 3 fills authenticationToken. If a number appears again later, the later
                // value overwrites the earlier one.
                switch (field & 65535) {
                    case 1:
                        endpointId = c_2.c(parcel, field);
                        break;
                    case 2:
                        endpointName = c_2.c(parcel, field);
                        break;
                    case 3:
                        authenticationToken = c_2.c(parcel, field);
                        break;
                    case 4:
                        // The boolean travels as an int, and any nonzero value reads as true.
                        isIncoming = c_2.j(parcel, field) != 0;
                        break;
                    default:
                        c_2.m(parcel, field);
                        break;
                }
            }
            c_2.f(parcel, end);
            return new ConnectionInitiatedEvent(endpointId, endpointName, authenticationToken, isIncoming);
        }

        @Override
        public ConnectionInitiatedEvent[] newArray(int size) {
            return new ConnectionInitiatedEvent[size];
        }
    };

    public final String endpointId;
    public final String endpointName;
    public final String authenticationToken;
    public final boolean isIncoming;

    public ConnectionInitiatedEvent(String endpointId, String endpointName, String authenticationToken, boolean isIncoming) {
        this.endpointId = endpointId;
        this.endpointName = endpointName;
        this.authenticationToken = authenticationToken;
        this.isIncoming = isIncoming;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = c_2.a(parcel);
        // These field numbers must match the cases in createFromParcel, or a round trip leaves the
        // fields null or false.
        c_2.a(parcel, 1, endpointId, false);
        c_2.a(parcel, 2, endpointName, false);
        c_2.a(parcel, 3, authenticationToken, false);
        c_2.a(parcel, 4, isIncoming);
        c_2.o(parcel, start);
    }
}
