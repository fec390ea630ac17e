/*
 * A Binder callback stub that receives the service's answer to an app set ID request and settles
 * the waiting task. For user codes it first checks the interface token. For code 1 it then reads
 * an optional Status and an optional info parcelable, each behind an int flag, and hands the
 * outcome to the TaskCompletionSource held by the zzo callback. Any other code returns false.
 */
package com.google.android.gms.internal.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class zzb extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }

        // The stub is cast to zze here and again to zzo below, so only a zzo instance can get
        // through code 1.
        zze callbackStub = (zze) this;
        if (code == 1) {
            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            int unused = zzc.a;
            // Each parcelable is preceded by an int: 0 means null, and any other value means the
            // object follows. For example, a parcel holding 1, the status data, then 0 yields a
            // status and no info.
            int hasStatus = data.readInt();
            AppSetIdInfo appSetIdInfo = null;
            Status status = hasStatus == 0 ? null : statusCreator.createFromParcel(data);
            Parcelable.Creator<com.google.android.gms.appset.zzc> infoCreator = com.google.android.gms.appset.zzc.CREATOR;
            com.google.android.gms.appset.zzc appSetIdInfoData = data.readInt() == 0 ? null
                    : infoCreator.createFromParcel(data);
            zzo callback = (zzo) callbackStub;

            // appSetIdInfo stays null when the flag for the info parcelable was 0.
            if (appSetIdInfoData != null) {
                appSetIdInfo = new AppSetIdInfo(appSetIdInfoData.a, appSetIdInfoData.b);
            }

            int statusCode = status.a;
            TaskCompletionSource taskCompletionSource = callback.a;
            // A status code of zero or less counts as success: the task source's b receives the
            // info, which may be null. A positive code passes the result of ApiExceptionUtil.a for
            // the status to a instead. For example, code 0 succeeds and code 17 fails.
            if (statusCode <= 0) {
                taskCompletionSource.b(appSetIdInfo);
                return true;
            }
            taskCompletionSource.a(ApiExceptionUtil.a(status));
            return true;
        }
        // Codes other than 1 report the transaction as not handled.
        return false;
    }
}
