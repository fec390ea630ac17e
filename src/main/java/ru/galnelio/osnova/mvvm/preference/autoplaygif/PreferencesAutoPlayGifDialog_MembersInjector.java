package ru.galnelio.osnova.mvvm.preference.autoplaygif;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class PreferencesAutoPlayGifDialog_MembersInjector implements MembersInjector<PreferencesAutoPlayGifDialog> {
  /**
   * Stores the color resources on the dialog as given; the field must stay non-private.
   */
  public static void injectDynamicResources(PreferencesAutoPlayGifDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    instance.dynamicResources = dynamicResources;
  }
}
