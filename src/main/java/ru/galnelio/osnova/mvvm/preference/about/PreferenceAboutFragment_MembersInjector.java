/*
 * Fills the dynamic color resources and flavor configuration fields of a PreferenceAboutFragment.
 * The constructor keeps one provider per field. injectMembers asks each provider for a value and
 * hands it to the matching static setter, which writes the field directly, so both fields must be
 * visible from this package. The static setters also work alone, setting one field without
 * touching the providers.
 */
package ru.galnelio.osnova.mvvm.preference.about;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class PreferenceAboutFragment_MembersInjector implements MembersInjector<PreferenceAboutFragment> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider;

  private final Provider<FlavorConfiguration> flavorConfigurationProvider;

  public PreferenceAboutFragment_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider,
      Provider<FlavorConfiguration> flavorConfigurationProvider) {
    this.dynamicResourcesProvider = dynamicResourcesProvider;
    this.flavorConfigurationProvider = flavorConfigurationProvider;
  }

  @Override
  public void injectMembers(PreferenceAboutFragment instance) {
    // The two writes do not depend on each other: colors are set first, then the flavor
    // configuration.
    injectDynamicResources(instance, dynamicResourcesProvider.get());
    injectFlavorConfiguration(instance, flavorConfigurationProvider.get());
  }

  public static void injectDynamicResources(PreferenceAboutFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    instance.dynamicColors = dynamicResources;
  }

  public static void injectFlavorConfiguration(PreferenceAboutFragment instance, FlavorConfiguration flavorConfiguration) {
    instance.flavorConfiguration = flavorConfiguration;
  }
}
