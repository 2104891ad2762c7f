/*
 * Click handler for one discovered device. It hides the device list and title, stores the ssid in
 * the screen's endpointId and issues a request through c.d.b.a.i.a_2 with the device's a field,
 * the ssid and the screen's connectionCallback. It then attaches ConnectSuccessListener,
 * ConnectHideListener and ServerErrorCallback, each reaching the screen through this listener's
 * owner.discovery.
 */
package app.discovery;

import android.view.View;

public class DiscoveryClickListener implements View.OnClickListener {

    public final DeviceFoundListener owner;
    public final String ssid;
    public final c.d.b.a.i.a.g device;

    public DiscoveryClickListener(DeviceFoundListener owner, String ssid, c.d.b.a.i.a.g device) {
        this.owner = owner;
        this.ssid = ssid;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        // hide the list while requesting a connection
        owner.discovery.devicesLayout.setVisibility(View.GONE);
        owner.discovery.devicesTitle.setVisibility(View.GONE);

        owner.discovery.endpointId = ssid;

        c.d.b.a.l.g<Void> request = c.d.b.a.i.a_2.a(owner.discovery.getApplicationContext())
                .a(device.a, ssid, owner.discovery.connectionCallback);
        request.a(new ConnectSuccessListener(this)); // if it succeeds

        ConnectHideListener hideListener = new ConnectHideListener(this);
        // The cast to c.d.b.a.l.C throws ClassCastException for any other type, and by then the
        // request is already issued and the success listener attached.
        c.d.b.a.l.C<Void> task = (c.d.b.a.l.C<Void>) request;
        task.a(c.d.b.a.l.j.a, hideListener);

        ServerErrorCallback errorListener = new ServerErrorCallback(this);
        task.a(c.d.b.a.l.j.a, errorListener);
    }
}
