/*
 * Holds the two sources of the app set ID: a zzp API client and a zzl repository shared by the
 * whole process. The repository is created lazily under a lock on zzl.class, so every zzr shares
 * one zzl built from the application context.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class zzr {

    public final zzp a;
    public final zzl b;

    public zzr(Context context) {
        GoogleApiAvailabilityLight googleApiAvailability = GoogleApiAvailabilityLight.b;
        this.a = new zzp(context, googleApiAvailability);

        zzl repository;
        // The lock keeps two threads from each creating a zzl when zzl.c is still null.
        synchronized (zzl.class) {
            if (zzl.c == null) {
                zzl.c = new zzl(context.getApplicationContext());
            }
            repository = zzl.c;
        }
        this.b = repository;
    }
}
