/*
 * Exposes the DiscoveryViewModel key String through a Factory, where get() forwards to the static
 * method and that method returns what DiscoveryViewModel_HiltModules$KeyModule.provideViewModelKey
 * gives back.
 */
package ru.galnelio.osnova.mvvm.discovery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideDiscoveryViewModelKey();
  }

  public static String provideDiscoveryViewModelKey() {
    return Preconditions.d(DiscoveryViewModel_HiltModules$KeyModule.provideViewModelKey());
  }
}
