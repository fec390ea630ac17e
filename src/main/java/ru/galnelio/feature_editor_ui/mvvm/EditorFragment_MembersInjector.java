/*
 * Fills an EditorFragment's system bar settings and screen-time delegate fields. injectMembers
 * pulls one fresh value from each stored provider per call and passes it to the static setters.
 * The static setters write the fields directly and can be used one at a time.
 */
package ru.galnelio.feature_editor_ui.mvvm;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;

public final class EditorFragment_MembersInjector implements MembersInjector<EditorFragment> {
  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  private final Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider;

  public EditorFragment_MembersInjector(Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider) {
    this.systemBarSettingsProvider = systemBarSettingsProvider;
    this.screenTimeSpentDelegateProvider = screenTimeSpentDelegateProvider;
  }

  @Override
  public void injectMembers(EditorFragment instance) {
    // Settings come first and the delegate second, so an exception from the settings provider
    // leaves the delegate unset.
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
    injectScreenTimeSpentDelegate(instance, screenTimeSpentDelegateProvider.get());
  }

  public static void injectScreenTimeSpentDelegate(EditorFragment instance,
      ScreenTimeSpentDelegate screenTimeSpentDelegate) {
    // The assignment is unchecked and affects only screenTimeSpentDelegate.
    instance.screenTimeSpentDelegate = screenTimeSpentDelegate;
  }

  public static void injectSystemBarSettings(EditorFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
