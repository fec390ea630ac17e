package ru.galnelio.osnova.mvvm.preference.cache.autoClearCacheDialog;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class AutoClearCacheDialog_MembersInjector implements MembersInjector<AutoClearCacheDialog> {
  /**
   * Stores the color resources on the dialog as given; the field must stay non-private.
   */
  public static void injectDynamicResources(AutoClearCacheDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    instance.dynamicResources = dynamicResources;
  }
}
