package ru.galnelio.osnova.view.widget.postMenu;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class PostMenuView_MembersInjector implements MembersInjector<PostMenuView> {
  /**
   * Stores the color provider in resources by plain assignment, with no null check.
   */
  public static void injectResources(PostMenuView instance,
      DynamicResources<ColorResources, ColorResources.Variants> resources) {
    instance.resources = resources;
  }
}
