package ru.galnelio.osnova.view.widget.blocks;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class UnsupportedBlockView_MembersInjector implements MembersInjector<UnsupportedBlockView> {
  /**
   * This view receives only the color resources, and the field is written directly, so it cannot
   * be private.
   */
  public static void injectResources(UnsupportedBlockView instance,
      DynamicResources<ColorResources, ColorResources.Variants> resources) {
    instance.resources = resources;
  }
}
