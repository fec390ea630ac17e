/*
 * Fills the two injected fields of a ChangePasswordFragment, dynamicColors and analyticsManager,
 * from providers kept by the constructor. injectMembers resolves and assigns them in that order,
 * and each static helper is a plain field write that can be called on its own.
 */
package ru.galnelio.osnova.mvvm.auth.screens.changePassword;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.feature_analytics.AnalyticsManager;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  /**
   * The provided type must be assignable to the fragment's dynamicColors field, because the helper
   * stores it without any conversion.
   */
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicColorsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicColorsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dynamicColorsProvider = dynamicColorsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Colors are written before the analytics manager; if the first get() throws, analyticsManager
    // is left untouched.
    injectDynamicColors(instance, dynamicColorsProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectDynamicColors(ChangePasswordFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicColors) {
    instance.dynamicColors = dynamicColors;
  }

  public static void injectAnalyticsManager(ChangePasswordFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
