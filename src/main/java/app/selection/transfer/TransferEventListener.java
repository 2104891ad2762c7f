/*
 * Extends m with empty overrides of both a methods, so payloads and transfer updates routed here
 * change nothing; it stores no reference.
 */
package app.selection.transfer;

import c.d.b.a.i.a.l;
import c.d.b.a.i.a.m;
import c.d.b.a.i.a.n;

public class TransferEventListener extends m {

    public TransferEventListener(NearbyTransfer transfer) {
    }

    @Override
    public void a(String str, l payload) {
    }

    @Override
    public void a(String str, n transferUpdate) {
    }
}
