/*
 * Injects four dependencies into a SignInSignUpFragment: color resources, an AnalyticsManager, an
 * UnfreezeAccountUiUseCase and a BuildConfiguration. The constructor keeps one provider per
 * dependency, and injectMembers resolves them in declaration order and passes each result to a
 * matching static helper that writes one field. Because the helpers are public and static, the
 * same writes can be made from a resolved value without going through the providers.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_configuration.BuildConfiguration;
import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.osnova.mvvm.auth.useCases.UnfreezeAccountUiUseCase;

public final class SignInSignUpFragment_MembersInjector implements MembersInjector<SignInSignUpFragment> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicColorsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UnfreezeAccountUiUseCase> unfreezeAccountUseCaseProvider;

  /**
   * Unlike the other auth injectors here, this one also carries the build configuration, which is
   * stored in the fragment's buildConfiguration field.
   */
  private final Provider<BuildConfiguration> buildConfigurationProvider;

  public SignInSignUpFragment_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicColorsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UnfreezeAccountUiUseCase> unfreezeAccountUseCaseProvider,
      Provider<BuildConfiguration> buildConfigurationProvider) {
    this.dynamicColorsProvider = dynamicColorsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.unfreezeAccountUseCaseProvider = unfreezeAccountUseCaseProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
  }

  @Override
  public void injectMembers(SignInSignUpFragment instance) {
    // Order matters only on failure: a throwing get() stops the sequence, so later fields such as
    // buildConfiguration stay unset.
    injectDynamicColors(instance, dynamicColorsProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectUnfreezeAccountUseCase(instance, unfreezeAccountUseCaseProvider.get());
    injectBuildConfiguration(instance, buildConfigurationProvider.get());
  }

  public static void injectDynamicColors(SignInSignUpFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicColors) {
    instance.dynamicColors = dynamicColors;
  }

  public static void injectAnalyticsManager(SignInSignUpFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectUnfreezeAccountUseCase(SignInSignUpFragment instance,
      UnfreezeAccountUiUseCase unfreezeAccountUseCase) {
    instance.unfreezeAccountUseCase = unfreezeAccountUseCase;
  }

  /**
   * Plain assignment, so a second call replaces the earlier BuildConfiguration.
   */
  public static void injectBuildConfiguration(SignInSignUpFragment instance,
      BuildConfiguration buildConfiguration) {
    instance.buildConfiguration = buildConfiguration;
  }
}
