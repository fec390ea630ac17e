/*
 * Sets up the dynamicColors and analyticsManager fields of an EmailSignUpFragment from two
 * providers kept by the constructor. injectMembers resolves each once per call, in that order, and
 * writes it through the matching static helper.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignUp;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.feature_analytics.AnalyticsManager;

public final class EmailSignUpFragment_MembersInjector implements MembersInjector<EmailSignUpFragment> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicColorsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public EmailSignUpFragment_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicColorsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dynamicColorsProvider = dynamicColorsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(EmailSignUpFragment instance) {
    // Each get() is called fresh on every injection, so the fragment receives whatever each
    // provider hands out at that moment, null included.
    injectDynamicColors(instance, dynamicColorsProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectDynamicColors(EmailSignUpFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicColors) {
    instance.dynamicColors = dynamicColors;
  }

  /**
   * Assigns without checks; the fragment's analyticsManager must be reachable from this package
   * and must not be final.
   */
  public static void injectAnalyticsManager(EmailSignUpFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
