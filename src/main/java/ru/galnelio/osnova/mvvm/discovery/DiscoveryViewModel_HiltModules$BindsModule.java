/*
 * Dagger module that binds DiscoveryViewModel to the ViewModel type through @Binds, so a request
 * for ViewModel receives that instance.
 */
package ru.galnelio.osnova.mvvm.discovery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class DiscoveryViewModel_HiltModules$BindsModule {
    private DiscoveryViewModel_HiltModules$BindsModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(DiscoveryViewModel discoveryViewModel);
}
