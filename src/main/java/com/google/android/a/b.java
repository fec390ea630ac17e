/*
 * A Binder stub for the interface descriptor that the constructor attaches. onTransact checks each
 * incoming transaction and then passes it to j0, which subclasses override.
 */
package com.google.android.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class b extends Binder implements IInterface {

    public b() {
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    // Handled by subclasses.
    public boolean j0(int code, Parcel data, Parcel reply) {
        // Throwing null raises a NullPointerException, so any call that reaches this base version
        // fails.
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are offered to Binder first.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // A parcel whose interface token does not match the descriptor makes enforceInterface
            // throw a SecurityException before j0 runs.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Reached for every user code, and for system codes that Binder did not handle.
        return j0(code, data, reply);
    }
}
