/*
 * Dagger module that adds a true entry under DiscoverySearchViewModel's lazy class key to the map
 * marked @HiltViewModelMap.KeySet. This registers the class in Hilt's set of view model keys
 * alongside the binding module's entry.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class DiscoverySearchViewModel_HiltModules$KeyModule {
    private DiscoverySearchViewModel_HiltModules$KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DiscoverySearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
        return true;
    }
}
