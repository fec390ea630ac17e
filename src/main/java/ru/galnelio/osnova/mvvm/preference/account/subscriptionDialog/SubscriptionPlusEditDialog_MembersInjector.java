/*
 * Sets the dynamic color resources of a SubscriptionPlusEditDialog: injectMembers reads the single
 * stored provider and passes its value to injectDynamicResources, which can also be called
 * directly with a value the caller already holds.
 */
package ru.galnelio.osnova.mvvm.preference.account.subscriptionDialog;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class SubscriptionPlusEditDialog_MembersInjector implements MembersInjector<SubscriptionPlusEditDialog> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider;

  public SubscriptionPlusEditDialog_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider) {
    this.dynamicResourcesProvider = dynamicResourcesProvider;
  }

  @Override
  public void injectMembers(SubscriptionPlusEditDialog instance) {
    injectDynamicResources(instance, dynamicResourcesProvider.get());
  }

  public static void injectDynamicResources(SubscriptionPlusEditDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    // The target field is named dynamicColors, not after the parameter, so renaming that field
    // means changing this assignment too.
    instance.dynamicColors = dynamicResources;
  }
}
