/*
 * Sets the systemBarSettings field of a DiscoveryFilterFragment: injectMembers resolves the single
 * stored provider once per call and assigns the value through the static helper, which can also be
 * used directly.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class DiscoveryFilterFragment_MembersInjector implements MembersInjector<DiscoveryFilterFragment> {
  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  public DiscoveryFilterFragment_MembersInjector(
      Provider<SystemBarSettings> systemBarSettingsProvider) {
    this.systemBarSettingsProvider = systemBarSettingsProvider;
  }

  @Override
  public void injectMembers(DiscoveryFilterFragment instance) {
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
  }

  public static void injectSystemBarSettings(DiscoveryFilterFragment instance,
      SystemBarSettings systemBarSettings) {
    // This write is unchecked, so a null from the provider is stored as is.
    instance.systemBarSettings = systemBarSettings;
  }
}
