/*
 * Dagger module whose single static provider always returns true; the private constructor prevents
 * instances.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter;

import dagger.Provides;

@dagger.Module
public final class DiscoveryFilterViewModel_HiltModules$KeyModule {
  private DiscoveryFilterViewModel_HiltModules$KeyModule() {}

  @Provides
  public static boolean provide() {
    return true;
  }
}
