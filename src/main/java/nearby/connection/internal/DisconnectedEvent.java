/*
 * Parcelable event naming one endpoint id. ConnectionLifecycleStub decodes it through CREATOR for
 * code 4 and removes that id from its connected set. equals and hashCode depend only on
 * endpointId, which writeToParcel stores as field 1.
 */
package nearby.connection.internal;

import a.a.a.a.c_2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class DisconnectedEvent extends c.d.b.a.d.b.a.a_2 {

    public static final Parcelable.Creator<DisconnectedEvent> CREATOR = new DisconnectedEventCreator();
    public String endpointId;

    public DisconnectedEvent(String endpointID) {
        this.endpointId = endpointID;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisconnectedEvent)) {
            return false;
        }
        DisconnectedEvent disconnectedEvent = (DisconnectedEvent) obj;
        return c_2.c(this.endpointId, disconnectedEvent.endpointId);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.endpointId});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // c_2.a and c_2.o bracket the field writes, and headerStart links the two calls.
        int headerStart = c_2.a(parcel);
        c_2.a(parcel, 1, this.endpointId, false);
        c_2.o(parcel, headerStart);
    }

}
