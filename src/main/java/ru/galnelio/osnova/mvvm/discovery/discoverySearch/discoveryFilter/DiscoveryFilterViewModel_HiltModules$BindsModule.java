/*
 * Dagger module that binds DiscoveryFilterViewModel to the ViewModel type; the private constructor
 * blocks subclassing.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class DiscoveryFilterViewModel_HiltModules$BindsModule {
  private DiscoveryFilterViewModel_HiltModules$BindsModule() {}

  @Binds
  public abstract ViewModel bind(DiscoveryFilterViewModel vm);
}
