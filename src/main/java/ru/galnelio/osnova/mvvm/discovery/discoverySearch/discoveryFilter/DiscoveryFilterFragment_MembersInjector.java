package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class DiscoveryFilterFragment_MembersInjector implements MembersInjector<DiscoveryFilterFragment> {
  public static void injectSystemBarSettings(DiscoveryFilterFragment instance,
      SystemBarSettings systemBarSettings) {
    // Sole injected field; systemBarSettings must stay writable from this package.
    instance.systemBarSettings = systemBarSettings;
  }
}
