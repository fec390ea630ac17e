/*
 * Exposes the DiscoverySearchViewModel key String through a Factory, where get() forwards to the
 * static method and that method returns what
 * DiscoverySearchViewModel_HiltModules$KeyModule.provideViewModelKey gives back.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoverySearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideDiscoverySearchViewModelKey();
  }

  public static String provideDiscoverySearchViewModelKey() {
    return Preconditions.d(DiscoverySearchViewModel_HiltModules$KeyModule.provideViewModelKey());
  }
}
