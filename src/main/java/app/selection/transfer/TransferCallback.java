/*
 * Handles three events for a NearbyTransfer. One connects to an endpoint with the transfer's
 * eventListener attached. One, which takes only a name, does nothing. One, when a status check
 * passes, sends the endpoint name and service id as one UTF-8 payload, then hands the result to
 * TransferResultCallback.
 */
package app.selection.transfer;

import c.d.b.a.d.a.a.l;
import nearby.connection.internal.ConnectionsClient;
import c.d.b.a.i.a.f;
import c.d.b.a.i.a.m;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class TransferCallback extends c.d.b.a.i.a.c_2 {
    public final NearbyTransfer transfer;


    @Override
    public void a(final String endpointId, c.d.b.a.i.a.b_2 connectionInfo) {
        f client = c.d.b.a.i.a_2.a(this.transfer.context);
        final m payloadCallback = transfer.eventListener;
        ConnectionsClient connectionsClient = (ConnectionsClient) client;
        // The client must be a ConnectionsClient, or the cast throws. This call registers the
        // shared eventListener under m's class name and returns the handle that connectInternal
        // uses.
        final l listener = connectionsClient.a(payloadCallback, m.class.getName());

        // accept the connection, routing incoming payloads to the registered listener
        connectionsClient.runCall((service, resultHolder) -> ConnectionsClient.connectInternal(endpointId, listener, service, resultHolder));
    }

    @Override
    public void a(String endpointName) {
    }

    @Override
    public void a(final String endpointId, c.d.b.a.i.a.d_2 connectionResolution) {
        // A payload is sent only when connectionResolution.a.c is 0. Any other value returns
        // without sending anything.
        if (connectionResolution.a.c == 0) {
            // Example: endpoint name "phoneA" and service id "svc" give the payload text
            // "phoneA,svc".
            String endpointName = transfer.endpointName + "," + transfer.serviceId;
            final byte[] endpointNameBytes = endpointName.getBytes(StandardCharsets.UTF_8);
            a.a.a.a.c_2.b(endpointNameBytes, "Cannot create a Payload from null bytes.");
            // The payload id is the low 64 bits of a random UUID. The second argument is 1, and
            // the last two are null.
            final c.d.b.a.i.a.l payload = new c.d.b.a.i.a.l(UUID.randomUUID().getLeastSignificantBits(), 1, endpointNameBytes, null, null);
            ((ConnectionsClient) c.d.b.a.i.a_2.a(transfer.context)).runCall((service, resultHolder) -> ConnectionsClient.sendPayloadInternal(endpointId, payload, service, resultHolder)).a(new TransferResultCallback(this, endpointId));

        }
    }

    public TransferCallback(NearbyTransfer transfer) {
        super();
        this.transfer = transfer;
    }

}
