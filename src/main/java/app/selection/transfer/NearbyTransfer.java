/*
 * Starts its connection call in the constructor, passing the endpoint name, the package name, its
 * callback and options with o.c applied. Field initializers run before the constructor body, so
 * callback and eventListener exist when callback is passed. TransferCallback later reads context,
 * endpointName, serviceId and eventListener from this object.
 */
package app.selection.transfer;

import android.content.Context;

import c.d.b.a.i.a.c_2;
import c.d.b.a.i.a.f;
import c.d.b.a.i.a.m;
import c.d.b.a.i.a.o;

public class NearbyTransfer {

    public String endpointName;

    public String serviceId;
    public Context context;
    public c_2 callback = new TransferCallback(this);
    public m eventListener = new TransferEventListener(this);


    public NearbyTransfer(Context context, String endpointname, String serviceId) {

        this.endpointName = endpointname;
        this.serviceId = serviceId;
        this.context = context;
        f client = c.d.b.a.i.a_2.a(context);
        String packageName = context.getPackageName();
        c_2 callback = this.callback;
        c.d.b.a.i.a.a_2 options = new c.d.b.a.i.a.a_2(null);
        c.d.b.a.i.a.a_2.a(options, o.c);

        client.a(endpointname, packageName, callback, options);
    }

}
