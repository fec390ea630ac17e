package ru.galnelio.osnova.mvvm.preference.account.subscriptionDialog;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class SubscriptionPlusEditDialog_MembersInjector implements MembersInjector<SubscriptionPlusEditDialog> {
  /**
   * Stores the color resources on the dialog as given; the field must stay non-private.
   */
  public static void injectDynamicResources(SubscriptionPlusEditDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    instance.dynamicResources = dynamicResources;
  }
}
