/*
 * Supplies a single static setter for a ComplaintDialog's color-typed dynamic resources.
 */
package ru.galnelio.osnova.mvvm.fragment.entry;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class ComplaintDialog_MembersInjector implements MembersInjector<ComplaintDialog> {
  public ComplaintDialog_MembersInjector() {
  }

  @Override
  public void injectMembers(ComplaintDialog instance) {
  }

  public static void injectDynamicResources(ComplaintDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    // The value lands in the field named dynamicColors, not in one named after the parameter.
    instance.dynamicColors = dynamicResources;
  }
}
