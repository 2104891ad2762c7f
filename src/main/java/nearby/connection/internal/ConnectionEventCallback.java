/*
 * Holds a payload event for later delivery to a c_2 listener. deliver reads the stored event's
 * endpoint id and payload id, and the constructor keeps only the event.
 */
package nearby.connection.internal;

import c.d.b.a.i.a.c_2;

public final class ConnectionEventCallback extends ResultCallback<c_2> {

    public final PayloadEvent event;

    public ConnectionEventCallback(ConnectionLifecycleStub connectionLifecycleStub, PayloadEvent event) {
        super(null);
        this.event = event;
    }

    // Reads the event fields but does not notify the listener.
    @Override
    public final void deliver(Object object) {
        PayloadEvent payloadEvent = this.event;
        String endpoint = payloadEvent.endpointId;
        int payloadId = payloadEvent.payloadId;
    }
}
