/*
 * Fills a fragment's systemBarSettings and dynamicResources fields from two providers captured at
 * construction. injectMembers takes one value from each provider per call, system bar settings
 * first, and hands it to a static setter; those setters assign the fields directly, so the fields
 * must stay visible to this package.
 */
package ru.galnelio.osnova.mvvm.preference.addignoredword;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesAddIgnoredTagFragment_MembersInjector implements MembersInjector<PreferencesAddIgnoredTagFragment> {
  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider;

  public PreferencesAddIgnoredTagFragment_MembersInjector(
      Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider) {
    this.systemBarSettingsProvider = systemBarSettingsProvider;
    this.dynamicResourcesProvider = dynamicResourcesProvider;
  }

  @Override
  public void injectMembers(PreferencesAddIgnoredTagFragment instance) {
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
    injectDynamicResources(instance, dynamicResourcesProvider.get());
  }

  // Overwrites any earlier value and makes no check on the argument, so a null is stored as given.
  public static void injectDynamicResources(PreferencesAddIgnoredTagFragment fragment,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    fragment.dynamicResources = dynamicResources;
  }

  public static void injectSystemBarSettings(PreferencesAddIgnoredTagFragment fragment,
      SystemBarSettings systemBarSettings) {
    fragment.systemBarSettings = systemBarSettings;
  }
}
