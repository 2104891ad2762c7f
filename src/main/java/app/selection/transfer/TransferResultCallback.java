package app.selection.transfer;

import c.d.b.a.l.e;

/**
 * Runs once the endpoint-name payload has been sent, then disconnects from that endpoint.
 */
public class TransferResultCallback implements e {
    public final String fileName;
    public final TransferCallback owner;

    public TransferResultCallback(TransferCallback transferCallback, String endpointName) {
        this.owner = transferCallback;
        this.fileName = endpointName;
    }

    @Override
    public void a(Object o) {
        // fileName holds the endpoint id, which is used to disconnect that same endpoint.
        c.d.b.a.i.a_2.a(this.owner.transfer.context).a(this.fileName);
    }
}
