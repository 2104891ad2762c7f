/*
 * Handles a tap on a found device. It hides the device list, the title and the tapped row, shows
 * the connecting progress, and records the address as the discovery activity's endpointId. It then
 * issues a request through a_2 using the discovery activity's connection callback and attaches
 * three callbacks to the returned task.
 */
package app.discovery;

import android.view.View;

import c.d.b.a.i.a.g;
import c.d.b.a.i.a_2;
import c.d.b.a.l.C;
import c.d.b.a.l.j;

public class ConnectClickListener implements View.OnClickListener {
    public final g request;
    public final DeviceFoundListener owner;
    public final String address;
    public final View view;

    public ConnectClickListener(DeviceFoundListener owner, View view, String address, g request) {
        this.owner = owner;
        this.view = view;
        this.address = address;
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        // The UI is switched before the request is made, so ConnectionErrorCallback has to show
        // the list again when it receives an exception.
        owner.discovery.devicesLayout.setVisibility(View.GONE);
        owner.discovery.devicesTitle.setVisibility(View.GONE);
        // this.view is the row given at construction, not the clicked view parameter, and the two
        // need not be the same.
        this.view.setVisibility(View.GONE);
        owner.discovery.connectingProgress.setVisibility(View.VISIBLE);
        // Set before the request, so endpointId already names this device when any of the attached
        // callbacks runs.
        owner.discovery.endpointId = this.address;
        c.d.b.a.l.g<Void> requestTask = a_2.a(owner.discovery.getApplicationContext()).a(this.request.a, this.address, owner.discovery.connectionCallback);
        // ConnectionRequestedCallback is attached through a; VoidCallbackNoOp and
        // ConnectionErrorCallback go through the C overload with j.a.
        requestTask.a(new ConnectionRequestedCallback(this));
        ((C<Void>) requestTask).a(j.a, new VoidCallbackNoOp(this));
        ((C<Void>) requestTask).a(j.a, new ConnectionErrorCallback(this));
    }
}
