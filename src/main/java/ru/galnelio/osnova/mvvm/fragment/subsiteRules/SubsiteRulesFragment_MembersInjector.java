/*
 * Provides one static setter that stores SystemBarSettings in a SubsiteRulesFragment.
 */
package ru.galnelio.osnova.mvvm.fragment.subsiteRules;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class SubsiteRulesFragment_MembersInjector implements MembersInjector<SubsiteRulesFragment> {
  public SubsiteRulesFragment_MembersInjector() {
  }

  /**
   * Makes no assignments, so systemBarSettings is set only through the static setter.
   */
  @Override
  public void injectMembers(SubsiteRulesFragment instance) {
  }

  public static void injectSystemBarSettings(SubsiteRulesFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
