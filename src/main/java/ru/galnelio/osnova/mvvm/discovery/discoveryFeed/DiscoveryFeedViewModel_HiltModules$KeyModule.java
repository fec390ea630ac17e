/*
 * Dagger module with one static provider that supplies a boolean binding whose value is always
 * true.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed;

import dagger.Provides;

@dagger.Module
public final class DiscoveryFeedViewModel_HiltModules$KeyModule {
    private DiscoveryFeedViewModel_HiltModules$KeyModule() {
    }

    @Provides
    public static boolean provideFlag() {
        return true;
    }
}
