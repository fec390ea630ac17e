/*
 * Dagger module with one static provider, provideEnabled, which always returns true; the private
 * constructor blocks instantiation.
 */
package ru.galnelio.osnova.mvvm.preference.cache;

import dagger.Provides;

@dagger.Module
public final class PreferencesCacheViewModel_HiltModules$KeyModule {
    @Provides
    public static boolean provideEnabled() {
        return true;
    }

    private PreferencesCacheViewModel_HiltModules$KeyModule() {
    }
}
