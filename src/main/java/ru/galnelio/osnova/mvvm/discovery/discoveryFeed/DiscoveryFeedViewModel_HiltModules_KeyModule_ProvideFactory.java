/*
 * Exposes the DiscoveryFeedViewModel key String through a Factory, where get() forwards to the
 * static method and that method returns what
 * DiscoveryFeedViewModel_HiltModules$KeyModule.provideViewModelKey gives back.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoveryFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideDiscoveryFeedViewModelKey();
  }

  public static String provideDiscoveryFeedViewModelKey() {
    return Preconditions.d(DiscoveryFeedViewModel_HiltModules$KeyModule.provideViewModelKey());
  }
}
