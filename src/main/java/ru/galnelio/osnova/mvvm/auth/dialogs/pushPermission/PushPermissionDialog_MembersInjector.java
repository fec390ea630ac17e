/*
 * Writes the dynamic color resources into a PushPermissionDialog: injectMembers resolves the
 * stored provider once per call and hands the value to the static helper, which stores it in
 * dynamicColors.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.pushPermission;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class PushPermissionDialog_MembersInjector implements MembersInjector<PushPermissionDialog> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider;

  public PushPermissionDialog_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider) {
    this.dynamicResourcesProvider = dynamicResourcesProvider;
  }

  @Override
  public void injectMembers(PushPermissionDialog instance) {
    // Calling injectMembers twice on the same dialog overwrites dynamicColors with whatever the
    // second get() returns.
    injectDynamicResources(instance, dynamicResourcesProvider.get());
  }

  public static void injectDynamicResources(PushPermissionDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    // Nothing is checked here; a null argument is stored as is in dynamicColors.
    instance.dynamicColors = dynamicResources;
  }
}
