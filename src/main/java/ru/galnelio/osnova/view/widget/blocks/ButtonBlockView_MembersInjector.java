package ru.galnelio.osnova.view.widget.blocks;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class ButtonBlockView_MembersInjector implements MembersInjector<ButtonBlockView> {
  /**
   * Stores the color resource provider reference in the view's resources field without checking
   * it.
   */
  public static void injectResources(ButtonBlockView instance,
      DynamicResources<ColorResources, ColorResources.Variants> resources) {
    instance.resources = resources;
  }
}
