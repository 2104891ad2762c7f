/*
 * Holds the result of a connection attempt in three final fields. writeToParcel writes them as
 * numbered fields 1, 2 and 3 between the start offset from c_2.a and the closing c_2.o call, and
 * ConnectionOutcomeCreator does the reading.
 */
package nearby.connection.internal;

import a.a.a.a.c_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Event for a connection result: endpoint id, status code and handshake data (fields 1 to 3).
 */
public final class ConnectionOutcome extends c.d.b.a.d.b.a.a_2 {

    public static final Parcelable.Creator<ConnectionOutcome> CREATOR = new ConnectionOutcomeCreator();

    public final String endpointId;
    public final int statusCode;
    public final byte[] handshakeData;

    public ConnectionOutcome(String endpointId, int statusCode, byte[] handshakeData) {
        this.endpointId = endpointId;
        this.statusCode = statusCode;
        this.handshakeData = handshakeData;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // c_2.o needs this start value at the end, so every field write must sit between the two
        // calls.
        int start = c_2.a(parcel);
        c_2.a(parcel, 1, endpointId, false);
        c_2.a(parcel, 2, statusCode);
        c_2.a(parcel, 3, handshakeData, false);
        c_2.o(parcel, start);
    }
}
