/*
 * Gives a BannedContentFragment its system bar settings. injectMembers takes one SystemBarSettings
 * from the provider stored at construction and passes it to the static setter, which writes the
 * fragment's field directly. That field therefore must not be private, because the setter reads it
 * from this package.
 */
package ru.galnelio.feature_notifications.bans;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class BannedContentFragment_MembersInjector implements MembersInjector<BannedContentFragment> {
  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  public BannedContentFragment_MembersInjector(
      Provider<SystemBarSettings> systemBarSettingsProvider) {
    this.systemBarSettingsProvider = systemBarSettingsProvider;
  }

  public static MembersInjector<BannedContentFragment> create(
      Provider<SystemBarSettings> systemBarSettingsProvider) {
    return new BannedContentFragment_MembersInjector(systemBarSettingsProvider);
  }

  @Override
  public void injectMembers(BannedContentFragment instance) {
    // get() is called once for each injection, so whether fragments share one SystemBarSettings
    // depends on how the provider is scoped.
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
  }

  public static void injectSystemBarSettings(BannedContentFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
