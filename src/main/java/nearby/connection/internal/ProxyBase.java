/*
 * Base for binder client proxies that keeps the remote binder and its interface descriptor.
 * Callers get a parcel already headed by that descriptor from obtainParcel and write their
 * arguments to it. They then pass it to transact, which takes ownership and recycles it
 * afterwards.
 */
package nearby.connection.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class ProxyBase implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public ProxyBase(IBinder iBinder, String descriptor) {
        binder = iBinder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Obtains a parcel with the interface token for this proxy.
     */
    public final Parcel obtainParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    public final void transact(int transactionCode, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                // Flags of 0 make a two-way call that waits for the reply, and readException
                // rethrows any exception the remote side wrote into that reply.
                binder.transact(transactionCode, parcel, obtain, 0);
                obtain.readException();
            } finally {
                // Both parcels are recycled even when the call throws, so callers must not touch
                // the argument parcel after transact.
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked exceptions (such as RemoteException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
