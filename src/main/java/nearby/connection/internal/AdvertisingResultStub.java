/*
 * Receives the remote service's start-advertising reply as a binder transaction, decodes it into
 * an AdvertisingStartResult and settles the caller's pending task from its status code.
 * handleTransaction accepts only code 2 and passes the decoded result to onStartAdvertisingResult,
 * which turns the code into a Status and hands either null or an l built from that Status to
 * callback.taskSource.a.a.
 */
package nearby.connection.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class AdvertisingResultStub extends StubBase implements StartAdvertisingResultListener {

    public final ResultHolder<Object> callback;

    public AdvertisingResultStub(ResultHolder<Object> callback) {
        super("com.google.android.gms.nearby.internal.connection.IStartAdvertisingResultListener");
        a.a.a.a.c_2.a(callback);
        this.callback = callback;
    }

    @Override
    public final boolean handleTransaction(int transactID, Parcel data, Parcel reply, int flags) {
        // A code other than 2 returns false, and the stub leaves that transaction unhandled.
        if (transactID != 2) {
            return false;
        }
        onStartAdvertisingResult(ParcelUtil.readParcelable(data, AdvertisingStartResult.CREATOR));
        return true;
    }

    public final void onStartAdvertisingResult(AdvertisingStartResult result) {
        Status status = NearbyClient.toStatus(result.statusCode);
        // When status.a() is false, the Status is wrapped in an l and passed instead of null, so
        // its code reaches whoever waits on the task.
        if (status.a()) {
            this.callback.taskSource.a.a((Void) null);
        } else {
            this.callback.taskSource.a.a(new c.d.b.a.d.a.l(status));
        }
    }

}
