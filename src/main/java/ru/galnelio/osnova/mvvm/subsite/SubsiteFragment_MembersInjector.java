/*
 * Supplies a SubsiteFragment with dynamic color resources and system bar settings. The constructor
 * stores one provider for each. injectMembers reads both and passes the values to the two static
 * setters, colors first.
 */
package ru.galnelio.osnova.mvvm.subsite;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class SubsiteFragment_MembersInjector implements MembersInjector<SubsiteFragment> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider;

  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  public SubsiteFragment_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider,
      Provider<SystemBarSettings> systemBarSettingsProvider) {
    this.dynamicResourcesProvider = dynamicResourcesProvider;
    this.systemBarSettingsProvider = systemBarSettingsProvider;
  }

  @Override
  public void injectMembers(SubsiteFragment instance) {
    // If the color provider throws, the system bar settings below are never set.
    injectDynamicResources(instance, dynamicResourcesProvider.get());
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
  }
  public static void injectDynamicResources(SubsiteFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    // The color resources land in the field named dynamicColors.
    instance.dynamicColors = dynamicResources;
  }

  public static void injectSystemBarSettings(SubsiteFragment instance, SystemBarSettings systemBarSettings) {
    // Like the color setter, this one can be used without the injector's providers.
    instance.systemBarSettings = systemBarSettings;
  }
}
