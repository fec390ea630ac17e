/*
 * Supplies an EmailSignInFragment with color resources, an AnalyticsManager and an
 * UnfreezeAccountUiUseCase, each held as a provider from construction. injectMembers resolves the
 * three providers one at a time and writes the results into dynamicColors, analyticsManager and
 * unfreezeAccountUseCase through the static helpers. The helpers are independent field writes with
 * no checks, so any of them can be called alone.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignIn;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.osnova.mvvm.auth.useCases.UnfreezeAccountUiUseCase;

public final class EmailSignInFragment_MembersInjector implements MembersInjector<EmailSignInFragment> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicColorsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UnfreezeAccountUiUseCase> unfreezeAccountUseCaseProvider;

  public EmailSignInFragment_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicColorsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UnfreezeAccountUiUseCase> unfreezeAccountUseCaseProvider) {
    this.dynamicColorsProvider = dynamicColorsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.unfreezeAccountUseCaseProvider = unfreezeAccountUseCaseProvider;
  }

  @Override
  public void injectMembers(EmailSignInFragment instance) {
    injectDynamicColors(instance, dynamicColorsProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // This runs last, so if an earlier get() throws, unfreezeAccountUseCase is not written.
    injectUnfreezeAccountUseCase(instance, unfreezeAccountUseCaseProvider.get());
  }
  public static void injectDynamicColors(EmailSignInFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicColors) {
    instance.dynamicColors = dynamicColors;
  }

  public static void injectAnalyticsManager(EmailSignInFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The target field is named unfreezeAccountUseCase even though the type is
   * UnfreezeAccountUiUseCase; the field must be non-private and non-final for this direct write.
   */
  public static void injectUnfreezeAccountUseCase(EmailSignInFragment instance,
      UnfreezeAccountUiUseCase unfreezeAccountUseCase) {
    instance.unfreezeAccountUseCase = unfreezeAccountUseCase;
  }
}
