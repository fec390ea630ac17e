/*
 * Dagger module that binds DiscoveryFeedViewModel as the implementation of the ViewModel type,
 * using @Binds so no factory method body is needed.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class DiscoveryFeedViewModel_HiltModules$BindsModule {
    private DiscoveryFeedViewModel_HiltModules$BindsModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(DiscoveryFeedViewModel discoveryFeedViewModel);
}
