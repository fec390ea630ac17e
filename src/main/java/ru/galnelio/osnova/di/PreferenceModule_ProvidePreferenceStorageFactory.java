/*
 * Creates the PreferenceStorage from a Context using the supplied PreferenceModule instance; many
 * other factories here, such as those for build configuration, auth, beta and analytics, take this
 * storage.
 */
package ru.galnelio.osnova.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_storage_preferences.PreferenceStorage;

public final class PreferenceModule_ProvidePreferenceStorageFactory implements Provider {

    public static PreferenceStorage providePreferenceStorage(PreferenceModule instance,
                                                             Context context) {
        return Preconditions.c(instance.providePreferenceStorage(context));
    }
}
