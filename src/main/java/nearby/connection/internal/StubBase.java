/*
 * attachInterface at construction sets the descriptor that getInterfaceDescriptor later returns.
 * onTransact enforces that descriptor on every incoming call, whatever its code, before any
 * subclass code reads the data parcel.
 */
package nearby.connection.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder stubs: checks the interface token, then hands the call to handleTransaction.
 */
public abstract class StubBase extends Binder implements IInterface {

    public StubBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // enforceInterface throws SecurityException when the token does not match, so such a call
        // never reaches handleTransaction.
        data.enforceInterface(getInterfaceDescriptor());
        return handleTransaction(code, data, reply, flags);
    }

    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply, int flags);
}
