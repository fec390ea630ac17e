/*
 * Returns the FirebaseRemoteConfig produced by the supplied FirebaseModule instance, which is the
 * only argument this factory takes.
 */
package ru.galnelio.osnova.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FirebaseModule_ProvideFirebaseRemoteConfigsFactory implements Provider {

    public static FirebaseRemoteConfig provideFirebaseRemoteConfigs(FirebaseModule instance) {
        return Preconditions.c(instance.provideFirebaseRemoteConfig());
    }
}
