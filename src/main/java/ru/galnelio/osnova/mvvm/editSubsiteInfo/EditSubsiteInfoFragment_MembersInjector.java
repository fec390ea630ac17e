/*
 * Sets two dependencies on an EditSubsiteInfoFragment from outside it: its color resources and its
 * system bar settings. Each static method writes one field directly, so the two calls are
 * independent and can run in any order.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class EditSubsiteInfoFragment_MembersInjector implements MembersInjector<EditSubsiteInfoFragment> {
  @Override
  public void injectMembers(EditSubsiteInfoFragment instance) {
    // Fields are assigned through the static inject methods below.
  }

  /**
   * The generic arguments require ColorResources with its Variants type, so a DynamicResources of
   * any other kind does not compile here.
   */
  public static void injectColorResources(EditSubsiteInfoFragment fragment, DynamicResources<ColorResources, ColorResources.Variants> colorResources) {
    fragment.colorResources = colorResources;
  }

  public static void injectSystemBarSettings(EditSubsiteInfoFragment fragment, SystemBarSettings systemBarSettings) {
    fragment.systemBarSettings = systemBarSettings;
  }
}
