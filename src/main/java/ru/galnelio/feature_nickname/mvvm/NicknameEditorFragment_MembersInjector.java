/*
 * Fills a NicknameEditorFragment's system bar settings and screen-time delegate fields from two
 * providers kept since construction. injectMembers resolves both on each call and stores them
 * through the static setters. The setters can also be called separately to set one field.
 */
package ru.galnelio.feature_nickname.mvvm;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;

public final class NicknameEditorFragment_MembersInjector implements MembersInjector<NicknameEditorFragment> {
  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  private final Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider;

  public NicknameEditorFragment_MembersInjector(Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider) {
    this.systemBarSettingsProvider = systemBarSettingsProvider;
    this.screenTimeSpentDelegateProvider = screenTimeSpentDelegateProvider;
  }

  @Override
  public void injectMembers(NicknameEditorFragment instance) {
    // The settings provider is asked first, then the delegate provider. A failure in the first
    // leaves both fields unset by this call.
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
    injectScreenTimeSpentDelegate(instance, screenTimeSpentDelegateProvider.get());
  }

  public static void injectScreenTimeSpentDelegate(NicknameEditorFragment instance,
      ScreenTimeSpentDelegate screenTimeSpentDelegate) {
    // Writes the delegate field as given, without a null check, and leaves systemBarSettings
    // unchanged.
    instance.screenTimeSpentDelegate = screenTimeSpentDelegate;
  }

  public static void injectSystemBarSettings(NicknameEditorFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
