/*
 * Holds a single static setter that writes dynamic color resources into a
 * PreferencesFeedByDefaultDialog; no provider is kept here, so the caller supplies the value.
 */
package ru.galnelio.osnova.mvvm.preference.feedbydefault;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class PreferencesFeedByDefaultDialog_MembersInjector implements MembersInjector<PreferencesFeedByDefaultDialog> {
  public static void injectDynamicResources(PreferencesFeedByDefaultDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    instance.dynamicResources = dynamicResources;
  }
}
