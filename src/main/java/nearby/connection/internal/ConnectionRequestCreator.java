/*
 * Rebuilds a ConnectionRequest by reading field words until the end offset from c_2.b and
 * dispatching each one on its field number. The three values are collected in locals and passed to
 * the constructor only after c_2.f has run.
 */
package nearby.connection.internal;

import a.a.a.a.c_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a ConnectionRequest: endpoint id, options and autoAccept (fields 1 to 3).
 */
public final class ConnectionRequestCreator implements Parcelable.Creator<ConnectionRequest> {

    @Override
    public final ConnectionRequest createFromParcel(Parcel parcel) {
        int end = c_2.b(parcel);
        String endpointId = null;
        ConnectionOptions options = null;
        // Absent fields keep these defaults: a parcel that holds only field 1 yields null options
        // and autoAccept false.
        boolean autoAccept = false;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // The low 16 bits are the field number, and the whole word still goes to the reader.
            // For example, a word of 65539 (1 << 16 plus 3) selects case 3.
            switch (field & 65535) {
                case 1:
                    endpointId = c_2.c(parcel, field);
                    break;
                case 2:
                    options = c_2.a(parcel, field, ConnectionOptions.CREATOR);
                    break;
                case 3:
                    // Any nonzero value read counts as true.
                    autoAccept = c_2.j(parcel, field) != 0;
                    break;
                default:
                    // Field numbers other than 1 to 3 go to c_2.m instead of being assigned.
                    c_2.m(parcel, field);
                    break;
            }
        }
        c_2.f(parcel, end);
        return new ConnectionRequest(endpointId, options, autoAccept);
    }

    @Override
    public final ConnectionRequest[] newArray(int size) {
        return new ConnectionRequest[size];
    }
}
