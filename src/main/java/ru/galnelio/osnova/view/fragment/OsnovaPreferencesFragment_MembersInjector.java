/*
 * Gives an OsnovaPreferencesFragment a preference storage and an analytics manager, each taken
 * from its own provider when injectMembers runs.
 */
package ru.galnelio.osnova.view.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;

/**
 * Sets preferenceStorage and analyticsManager, by direct assignment, so those fields must be
 * visible within this package.
 */
public final class OsnovaPreferencesFragment_MembersInjector implements MembersInjector<OsnovaPreferencesFragment> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public OsnovaPreferencesFragment_MembersInjector(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(OsnovaPreferencesFragment instance) {
    // Storage is set before the analytics manager. Each provider's get() runs once per
    // injectMembers call, so injecting the same fragment again replaces both fields with whatever
    // the providers return at that time.
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Static and independent of the providers, so a caller can set just this field directly.
   */
  public static void injectPreferenceStorage(OsnovaPreferencesFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  public static void injectAnalyticsManager(OsnovaPreferencesFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
