package ru.galnelio.osnova.mvvm.auth.screens.changePassword;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.feature_analytics.AnalyticsManager;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  /**
   * Each method sets one field on its own; call order between them does not matter.
   */
  public static void injectDynamicColors(ChangePasswordFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicColors) {
    instance.dynamicColors = dynamicColors;
  }

  /**
   * Renaming the field breaks this write.
   */
  public static void injectAnalyticsManager(ChangePasswordFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
