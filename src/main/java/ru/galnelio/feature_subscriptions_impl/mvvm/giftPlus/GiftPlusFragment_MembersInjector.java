/*
 * Fills the four injected fields of a GiftPlusFragment: a view-model factory, the flavor
 * configuration, system bar settings and dynamic color resources. Each dependency is held as a
 * Provider and is fetched only when injectMembers runs. A matching static helper then writes the
 * value into the fragment. The helpers can also be called on their own to set one field with a
 * value the caller already has. The fragment therefore holds a GiftPlusViewModel.Factory rather
 * than a ready view model.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class GiftPlusFragment_MembersInjector implements MembersInjector<GiftPlusFragment> {
  private final Provider<GiftPlusViewModel.Factory> viewModelFactoryProvider;

  private final Provider<FlavorConfiguration> flavorConfigurationProvider;

  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider;

  public GiftPlusFragment_MembersInjector(
      Provider<GiftPlusViewModel.Factory> viewModelFactoryProvider,
      Provider<FlavorConfiguration> flavorConfigurationProvider,
      Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.flavorConfigurationProvider = flavorConfigurationProvider;
    this.systemBarSettingsProvider = systemBarSettingsProvider;
    this.dynamicResourcesProvider = dynamicResourcesProvider;
  }

  @Override
  public void injectMembers(GiftPlusFragment instance) {
    // Each get call is made at injection time, so a Provider that builds a fresh object gives
    // every injected fragment its own value. The four fields are assigned one after another in
    // this order, and nothing between the assignments reads them.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFlavorConfiguration(instance, flavorConfigurationProvider.get());
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
    injectDynamicResources(instance, dynamicResourcesProvider.get());
  }
  /**
   * The helper assigns the fragment field directly, so that field must be visible from this
   * package and must not be final. No check is made on the value, so a null argument is stored as
   * it is.
   */
  public static void injectViewModelFactory(GiftPlusFragment instance,
      GiftPlusViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFlavorConfiguration(GiftPlusFragment instance,
      FlavorConfiguration flavorConfiguration) {
    instance.flavorConfiguration = flavorConfiguration;
  }

  public static void injectSystemBarSettings(GiftPlusFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }

  public static void injectDynamicResources(GiftPlusFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    instance.dynamicResources = dynamicResources;
  }
}
