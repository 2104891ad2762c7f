/*
 * Parcelable request carrying an endpoint id, its ConnectionOptions and an autoAccept flag.
 * writeToParcel emits them as fields 1, 2 and 3 between the c_2.a and c_2.o calls, and equals and
 * hashCode use the same three values, so two requests with equal fields behave as the same key in
 * hashed collections.
 */
package nearby.connection.internal;

import a.a.a.a.c_2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ConnectionRequest extends c.d.b.a.d.b.a.a_2 {

    public static final Parcelable.Creator<ConnectionRequest> CREATOR = new ConnectionRequestCreator();
    public boolean autoAccept;
    public ConnectionOptions connectionOptions;
    public String endpointId;

    public ConnectionRequest(String endpointId, ConnectionOptions connectionOptions, boolean autoAccept) {
        this.endpointId = endpointId;
        this.connectionOptions = connectionOptions;
        this.autoAccept = autoAccept;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionRequest)) {
            return false;
        }
        ConnectionRequest connectionRequest = (ConnectionRequest) obj;
        // autoAccept is boxed so all three fields go through the same c_2.c comparison.
        return c_2.c(this.endpointId, connectionRequest.endpointId) && c_2.c(this.connectionOptions, connectionRequest.connectionOptions) && c_2.c(Boolean.valueOf(this.autoAccept), Boolean.valueOf(connectionRequest.autoAccept));
    }

    @Override
    public final int hashCode() {
        // The array order matches the field order in equals, so equal requests always produce
        // equal hashes.
        return Arrays.hashCode(new Object[]{this.endpointId, this.connectionOptions, Boolean.valueOf(this.autoAccept)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // headerStart from c_2.a is handed back to c_2.o after the fields; the ids 1 to 3 written
        // here are what a reader of this parcel dispatches on, so renumbering one side alone
        // breaks decoding.
        int headerStart = c_2.a(parcel);
        c_2.a(parcel, 1, this.endpointId, false);
        c_2.a(parcel, 2, this.connectionOptions, flags, false);
        c_2.a(parcel, 3, this.autoAccept);
        c_2.o(parcel, headerStart);
    }

}
