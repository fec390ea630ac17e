/*
 * Sets the dynamic color resources of a PreferencesAutoPlayGifDialog. An injector is built either
 * through the constructor or through create, and both keep the same provider. injectMembers reads
 * that provider once per call and passes the value to injectDynamicResources, which writes the
 * dialog's dynamicColors field.
 */
package ru.galnelio.osnova.mvvm.preference.autoplaygif;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class PreferencesAutoPlayGifDialog_MembersInjector implements MembersInjector<PreferencesAutoPlayGifDialog> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider;

  public PreferencesAutoPlayGifDialog_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider) {
    this.dynamicResourcesProvider = dynamicResourcesProvider;
  }

  /**
   * Does the same as the constructor but returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<PreferencesAutoPlayGifDialog> create(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider) {
    return new PreferencesAutoPlayGifDialog_MembersInjector(dynamicResourcesProvider);
  }

  @Override
  public void injectMembers(PreferencesAutoPlayGifDialog instance) {
    injectDynamicResources(instance, dynamicResourcesProvider.get());
  }

  public static void injectDynamicResources(PreferencesAutoPlayGifDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    instance.dynamicColors = dynamicResources;
  }
}
