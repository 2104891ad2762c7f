// Stand-in for Play services' DiscoveredEndpointInfo (com.google.android.gms.nearby.connection).
package c.d.b.a.i.a;

import android.bluetooth.BluetoothDevice;

public final class g {
    /** The endpoint name. */
    public final String a;
    public String b;
    public BluetoothDevice c;

    public g(String endpointName, String serviceId) {
        this.a = endpointName;
        this.b = serviceId;
    }

    public g(String endpointName, BluetoothDevice device) {
        this.a = endpointName;
        this.c = device;
    }
}
