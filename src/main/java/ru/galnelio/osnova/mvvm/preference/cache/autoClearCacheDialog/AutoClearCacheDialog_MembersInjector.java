/*
 * Sets the dynamic color resources of an AutoClearCacheDialog: injectMembers reads the one stored
 * provider and passes the value to injectDynamicResources, which writes the dialog's field.
 */
package ru.galnelio.osnova.mvvm.preference.cache.autoClearCacheDialog;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class AutoClearCacheDialog_MembersInjector implements MembersInjector<AutoClearCacheDialog> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider;

  public AutoClearCacheDialog_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider) {
    this.dynamicResourcesProvider = dynamicResourcesProvider;
  }

  @Override
  public void injectMembers(AutoClearCacheDialog instance) {
    injectDynamicResources(instance, dynamicResourcesProvider.get());
  }

  public static void injectDynamicResources(AutoClearCacheDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    // The value goes into dynamicColors. The setter is static and holds no state of its own, so
    // the dialog must be passed in.
    instance.dynamicColors = dynamicResources;
  }
}
