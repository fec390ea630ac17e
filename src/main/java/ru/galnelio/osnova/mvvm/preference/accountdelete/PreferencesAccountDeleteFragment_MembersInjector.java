package ru.galnelio.osnova.mvvm.preference.accountdelete;

import dagger.MembersInjector;

import ru.galnelio.feature_analytics.AnalyticsManager;

public final class PreferencesAccountDeleteFragment_MembersInjector implements MembersInjector<PreferencesAccountDeleteFragment> {
  /**
   * Sets the field directly with no null check; it must stay non-private.
   */
  public static void injectAnalyticsManager(PreferencesAccountDeleteFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
