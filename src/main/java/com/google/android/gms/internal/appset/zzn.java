/*
 * The builder that Api uses to create the app set client: b returns a zzd with service ID 300 and
 * flags 0. The same zabq type fills both the connection and the failure listener slots.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.internal.ClientSettings;

final class zzn extends Api.AbstractClientBuilder<zzd, Api.ApiOptions.NoOptions> {
    public zzn() {
    }

    @Override
    public final Api.Client b(Context context, Looper looper, ClientSettings clientSettings, Object options, zabq connectionCallbacks, zabq connectionFailedListener) {
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
        return new zzd(context, looper, 300, clientSettings, connectionCallbacks, connectionFailedListener, 0);
    }
}
