package ru.galnelio.osnova.mvvm.preference.about;

import dagger.MembersInjector;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

/**
 * Each method writes straight into a fragment field, so those fields must stay non-private and
 * keep these exact names.
 */
public final class PreferenceAboutFragment_MembersInjector implements MembersInjector<PreferenceAboutFragment> {
  public static void injectDynamicResources(PreferenceAboutFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    instance.dynamicResources = dynamicResources;
  }

  public static void injectFlavorConfiguration(PreferenceAboutFragment instance, FlavorConfiguration flavorConfiguration) {
    instance.flavorConfiguration = flavorConfiguration;
  }
}
