package ru.galnelio.osnova.view.widget;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class IconCountView_MembersInjector implements MembersInjector<IconCountView> {
  /**
   * The target field is dynamicColors, not resources, despite the method name.
   */
  public static void injectResources(IconCountView instance,
      DynamicResources<ColorResources, ColorResources.Variants> resources) {
    instance.dynamicColors = resources;
  }
}
