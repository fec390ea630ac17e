/*
 * Dagger module that contributes DiscoverySearchViewModel to Hilt's view model map. The entry is
 * keyed lazily by the view model's class and marked with @HiltViewModelMap, so Hilt's view model
 * factory can find it.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class DiscoverySearchViewModel_HiltModules$BindsModule {
    private DiscoverySearchViewModel_HiltModules$BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DiscoverySearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DiscoverySearchViewModel discoverySearchViewModel);
}
