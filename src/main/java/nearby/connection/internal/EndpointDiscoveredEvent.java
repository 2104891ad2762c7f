/*
 * Parcelable record of one discovered endpoint: its id, name, service id and a BluetoothDevice.
 * writeToParcel stores these as fields 1 to 4 in constructor order, and equals and hashCode cover
 * all four, so two events that differ only in the device are unequal.
 */
package nearby.connection.internal;

import a.a.a.a.c_2;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class EndpointDiscoveredEvent extends c.d.b.a.d.b.a.a_2 {

    public static final Parcelable.Creator<EndpointDiscoveredEvent> CREATOR = new EndpointDiscoveredEventCreator();
    /**
     * Null when the parcel it was read from carried no field 4.
     */
    public BluetoothDevice bluetoothDevice;
    public String endpointId;
    public String endpointName;
    public String serviceId;

    public EndpointDiscoveredEvent(String endpointId, String endpointName, String serviceId, BluetoothDevice bluetoothDevice) {
        this.endpointId = endpointId;
        this.endpointName = endpointName;
        this.serviceId = serviceId;
        this.bluetoothDevice = bluetoothDevice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndpointDiscoveredEvent)) {
            return false;
        }
        EndpointDiscoveredEvent endpointDiscoveredEvent = (EndpointDiscoveredEvent) obj;
        return c_2.c(this.endpointId, endpointDiscoveredEvent.endpointId) && c_2.c(this.endpointName, endpointDiscoveredEvent.endpointName) && c_2.c(this.serviceId, endpointDiscoveredEvent.serviceId) && c_2.c(this.bluetoothDevice, endpointDiscoveredEvent.bluetoothDevice);
    }

    @Override
    public final int hashCode() {
        // The array repeats the order used in equals, so equal events always hash alike.
        return Arrays.hashCode(new Object[]{this.endpointId, this.endpointName, this.serviceId, this.bluetoothDevice});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = c_2.a(parcel);
        c_2.a(parcel, 1, this.endpointId, false);
        c_2.a(parcel, 2, this.endpointName, false);
        c_2.a(parcel, 3, this.serviceId, false);
        // The device is written with the caller's flags because it is itself a Parcelable; the
        // string fields take none.
        c_2.a(parcel, 4, this.bluetoothDevice, flags, false);
        c_2.o(parcel, headerStart);
    }
}
