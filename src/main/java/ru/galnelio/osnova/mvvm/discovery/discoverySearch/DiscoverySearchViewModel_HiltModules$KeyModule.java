package ru.galnelio.osnova.mvvm.discovery.discoverySearch;

import dagger.Provides;

/**
 * Paired with the Binds module for DiscoverySearchViewModel; it is never instantiated because its
 * only provider is static.
 */
@dagger.Module
public final class DiscoverySearchViewModel_HiltModules$KeyModule {
    private DiscoverySearchViewModel_HiltModules$KeyModule() {
    }

    @Provides
    public static boolean provideFlag() {
        return true;
    }
}
