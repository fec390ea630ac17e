package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.osnova.OsnovaConfiguration;

public final class DiscoveryFragment_MembersInjector implements MembersInjector<DiscoveryFragment> {
  /**
   * Sets the configuration field directly, with no null check.
   */
  public static void injectConfiguration(DiscoveryFragment instance,
      OsnovaConfiguration configuration) {
    instance.configuration = configuration;
  }
}
