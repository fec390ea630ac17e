package ru.galnelio.osnova.mvvm.subsite;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

/**
 * The two methods are independent direct assignments; both fields must stay non-private and
 * receive values without null checks.
 */
public final class SubsiteFragment_MembersInjector implements MembersInjector<SubsiteFragment> {
  public static void injectDynamicResources(SubsiteFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    instance.dynamicResources = dynamicResources;
  }

  public static void injectSystemBarSettings(SubsiteFragment instance, SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
