/*
 * Derives the BuildConfiguration from PreferenceStorage through the AppModule singleton, and the
 * flavor configuration factory then builds on this result.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_configuration.BuildConfiguration;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;

public final class AppModule_ProvideBuildConfigurationFactory implements Provider {

    /**
     * Preference storage must be available before a build configuration can be created.
     */
    public static BuildConfiguration provideBuildConfiguration(PreferenceStorage preferenceStorage) {
        return Preconditions.c(AppModule.INSTANCE.provideBuildConfiguration(preferenceStorage));
    }
}
