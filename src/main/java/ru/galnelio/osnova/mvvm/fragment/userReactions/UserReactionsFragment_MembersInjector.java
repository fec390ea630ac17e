/*
 * Provides one static setter that stores SystemBarSettings in a UserReactionsFragment.
 */
package ru.galnelio.osnova.mvvm.fragment.userReactions;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class UserReactionsFragment_MembersInjector implements MembersInjector<UserReactionsFragment> {
  public UserReactionsFragment_MembersInjector() {
  }

  /**
   * Makes no assignments, so systemBarSettings is set only through the static setter.
   */
  @Override
  public void injectMembers(UserReactionsFragment instance) {
  }

  public static void injectSystemBarSettings(UserReactionsFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
