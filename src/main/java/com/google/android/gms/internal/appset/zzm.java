/*
 * A remote call that asks the app set service for an ID. It takes the connected zzd client and its
 * zzg proxy, then writes a parcel: the interface token, a presence flag of 1, the request
 * parcelable and a zzo callback binder. It sends the parcel as transaction 1, and the result comes
 * back through the callback binder, not the reply parcel.
 */
package com.google.android.gms.internal.appset;

import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzm implements RemoteCall {
    @Override
    public final void a(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        try {
            zza service = (zzg) ((zzd) anyClient).q();
            com.google.android.gms.appset.zza appSetIdRequest = new com.google.android.gms.appset.zza(null, null);
            zzo callback = new zzo(taskCompletionSource);

            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int unused = zzc.a;
            // A flag of 1 says a parcelable follows, the same 0-or-not rule that zzb applies when
            // reading.
            data.writeInt(1);
            appSetIdRequest.writeToParcel(data, 0);
            data.writeStrongBinder(callback);

            Parcel reply = Parcel.obtain();
            try {
                // Flags of 0 make this a blocking two-way call; readException rethrows any
                // exception the service wrote into the reply.
                service.a.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels go back to the pool even when transact or readException throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
