/*
 * When a(Object) is called on the payload send's result, ignores the argument and calls
 * a(endpointId) on the client obtained for the owning transfer's context.
 */
package app.selection.transfer;

import c.d.b.a.l.e;

public class TransferResultCallback implements e {
    public final String endpointId;
    public final TransferCallback owner;

    public TransferResultCallback(TransferCallback transferCallback, String endpointId) {
        this.owner = transferCallback;
        this.endpointId = endpointId;
    }

    @Override
    public void a(Object o) {
        c.d.b.a.i.a_2.a(this.owner.transfer.context).a(this.endpointId);
    }
}
