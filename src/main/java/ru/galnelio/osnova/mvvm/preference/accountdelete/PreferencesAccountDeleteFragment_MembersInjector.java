/*
 * Hands a PreferencesAccountDeleteFragment its AnalyticsManager: the provider stored by the
 * constructor is queried in injectMembers, and the result goes through injectAnalyticsManager into
 * the fragment's field.
 */
package ru.galnelio.osnova.mvvm.preference.accountdelete;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.feature_analytics.AnalyticsManager;

public final class PreferencesAccountDeleteFragment_MembersInjector implements MembersInjector<PreferencesAccountDeleteFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PreferencesAccountDeleteFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(PreferencesAccountDeleteFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(PreferencesAccountDeleteFragment instance, AnalyticsManager analyticsManager) {
    // Overwrites any value already in the field, so calling this twice leaves the second manager
    // in place.
    instance.analyticsManager = analyticsManager;
  }
}
