/*
 * Decodes an EndpointDiscoveredEvent field by field: ids 1, 2 and 3 are the endpoint id, name and
 * service id strings, 4 is a BluetoothDevice read with its own CREATOR, and any other id goes to
 * c_2.m. The loop accepts the fields in any order.
 */
package nearby.connection.internal;

import a.a.a.a.c_2;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public final class EndpointDiscoveredEventCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = c_2.b(parcel);
        BluetoothDevice device = null;
        String endpointId = null;
        String endpointName = null;
        String serviceId = null;
        while (parcel.dataPosition() < end) {
            int parcelField = parcel.readInt();
            switch (65535 & parcelField) {
                case 2:
                    endpointName = c_2.c(parcel, parcelField);
                    break;
                case 1:
                    endpointId = c_2.c(parcel, parcelField);
                    break;
                case 3:
                    serviceId = c_2.c(parcel, parcelField);
                    break;
                case 4:
                    device = c_2.a(parcel, parcelField, BluetoothDevice.CREATOR);
                    break;
                default:
                    c_2.m(parcel, parcelField);
                    break;
            }
        }
        c_2.f(parcel, end);
        // Missing fields stay null. The constructor takes endpointId first although the switch
        // lists case 2 first, so the order of cases has no effect.
        return new EndpointDiscoveredEvent(endpointId, endpointName, serviceId, device);
    }

    @Override
    public final Object[] newArray (int size) {
        return new EndpointDiscoveredEvent[size];
    }
}
