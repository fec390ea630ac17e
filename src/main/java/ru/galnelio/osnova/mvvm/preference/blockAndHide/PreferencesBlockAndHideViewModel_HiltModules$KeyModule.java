/*
 * Dagger module whose static provideEnabled always returns true; the private constructor blocks
 * instantiation.
 */
package ru.galnelio.osnova.mvvm.preference.blockAndHide;

import dagger.Provides;

@dagger.Module
public final class PreferencesBlockAndHideViewModel_HiltModules$KeyModule {
    @Provides
    public static boolean provideEnabled() {
        return true;
    }

    private PreferencesBlockAndHideViewModel_HiltModules$KeyModule() {
    }
}
