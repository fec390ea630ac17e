/*
 * Offers one static setter that stores the color-typed DynamicResources in a PostHideDialog's
 * dynamicResources field, with no null check.
 */
package ru.galnelio.osnova.mvvm.post;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class PostHideDialog_MembersInjector implements MembersInjector<PostHideDialog> {
  public PostHideDialog_MembersInjector() {
  }

  public static void injectDynamicResources(PostHideDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    instance.dynamicResources = dynamicResources;
  }
}
