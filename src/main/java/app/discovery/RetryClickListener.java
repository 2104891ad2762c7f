/*
 * Same click flow as DiscoveryClickListener but with the retry listeners: the list is hidden, the
 * ssid stored and a request issued. RetrySuccessListener, RetryHideListener and
 * ConnectFailureListener are then attached; ConnectFailureListener shows the list again, so a
 * failed request does not leave the screen empty.
 */
package app.discovery;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {

    public final DeviceFoundListener owner;
    public final String ssid;
    public final c.d.b.a.i.a.g device;

    public RetryClickListener(DeviceFoundListener owner, String ssid, c.d.b.a.i.a.g device) {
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

        c.d.b.a.l.g<Void> retryRequest = c.d.b.a.i.a_2.a(owner.discovery.getApplicationContext())
                .a(device.a, ssid, owner.discovery.connectionCallback);
        retryRequest.a(new RetrySuccessListener(this)); // if it succeeds

        RetryHideListener hideListener = new RetryHideListener(this);
        // A different runtime type throws ClassCastException here, after the request and its
        // success listener are in place.
        c.d.b.a.l.C<Void> task = (c.d.b.a.l.C<Void>) retryRequest;
        task.a(c.d.b.a.l.j.a, hideListener);

        ConnectFailureListener failureListener = new ConnectFailureListener(this);
        task.a(c.d.b.a.l.j.a, failureListener);
    }
}
