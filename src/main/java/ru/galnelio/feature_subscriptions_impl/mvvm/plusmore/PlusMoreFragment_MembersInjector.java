/*
 * Fills the four injected fields of a PlusMoreFragment: its view model, the flavor configuration,
 * system bar settings and dynamic color resources. Each dependency is kept as a Provider until
 * injectMembers runs. At that point every Provider is asked once, and the result goes to the
 * matching static helper, which assigns the fragment field directly. The static helpers let a
 * caller set a single field without going through the Providers.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class PlusMoreFragment_MembersInjector implements MembersInjector<PlusMoreFragment> {
  private final Provider<PlusMoreViewModel> viewModelProvider;

  private final Provider<FlavorConfiguration> flavorConfigurationProvider;

  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider;

  public PlusMoreFragment_MembersInjector(Provider<PlusMoreViewModel> viewModelProvider,
      Provider<FlavorConfiguration> flavorConfigurationProvider,
      Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.flavorConfigurationProvider = flavorConfigurationProvider;
    this.systemBarSettingsProvider = systemBarSettingsProvider;
    this.dynamicResourcesProvider = dynamicResourcesProvider;
  }

  @Override
  public void injectMembers(PlusMoreFragment instance) {
    // Here the view model object itself is taken from its Provider, not a factory for it. Whether
    // two fragments share one view model therefore depends on how that Provider is scoped. The
    // four fields are set in this fixed order.
    injectViewModel(instance, viewModelProvider.get());
    injectFlavorConfiguration(instance, flavorConfigurationProvider.get());
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
    injectDynamicResources(instance, dynamicResourcesProvider.get());
  }

  /**
   * A plain field assignment with no null check. The target field must be reachable from this
   * package and must not be final.
   */
  public static void injectViewModel(PlusMoreFragment instance, PlusMoreViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectFlavorConfiguration(PlusMoreFragment instance,
      FlavorConfiguration flavorConfiguration) {
    instance.flavorConfiguration = flavorConfiguration;
  }

  public static void injectSystemBarSettings(PlusMoreFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }

  public static void injectDynamicResources(PlusMoreFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    instance.dynamicResources = dynamicResources;
  }
}
