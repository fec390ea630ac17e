/*
 * Dagger module whose static provider supplies a boolean binding that is always true.
 */
package ru.galnelio.osnova.mvvm.discovery;

import dagger.Provides;

@dagger.Module
public final class DiscoveryViewModel_HiltModules$KeyModule {
    private DiscoveryViewModel_HiltModules$KeyModule() {
    }

    @Provides
    public static boolean provideFlag() {
        return true;
    }
}
