/*
 * The GmsClient for the app set service. Its overrides supply fixed values: the service interface
 * descriptor, the start action, a feature array, a constant number and true from t. n turns the
 * service's IBinder into a zzg proxy.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class zzd extends GmsClient<zzg> {
    @Override
    public final int h() {
        return 212800000;
    }

    @Override
    public final IInterface n(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            // queryLocalInterface returns an object only for a binder in this process. A zzg found
            // there is reused; otherwise a new zzg wraps the binder.
            return queryLocalInterface instanceof zzg ? (zzg) queryLocalInterface : new zzg(iBinder);
        }
        return null;
    }

    @Override
    public final Feature[] o() {
        return com.google.android.gms.appset.zze.b;
    }

    @Override
    public final String r() {
        // The same descriptor that zzm writes as the interface token, so the two must stay equal.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean t() {
        return true;
    }

    /**
     * Every argument goes straight to GmsClient; zzn passes 300 as serviceId and 0 as flags.
     */
    public zzd(Context context, Looper looper, int serviceId, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener, int flags) {
        super(context, looper, serviceId, clientSettings, connectionCallbacks, onConnectionFailedListener, flags);
    }
}
