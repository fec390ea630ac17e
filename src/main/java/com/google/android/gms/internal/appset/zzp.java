/*
 * The GoogleApi entry point for the app set API. A single static Api, shared by every zzp, pairs
 * the name "AppSet.API" with a zzn builder and a new client key. The constructor keeps the context
 * in i and the availability helper in j.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class zzp extends GoogleApi<Api.ApiOptions.NoOptions> {
    public static final Api<Api.ApiOptions.NoOptions> k;
    public final Context i;
    public final GoogleApiAvailabilityLight j;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        k = new Api<>("AppSet.API", new zzn(), clientKey);
    }

    public zzp(Context context, GoogleApiAvailabilityLight googleApiAvailability) {
        super(context, null, k, Api.ApiOptions.l0, Settings.b);
        this.i = context;
        this.j = googleApiAvailability;
    }
}
