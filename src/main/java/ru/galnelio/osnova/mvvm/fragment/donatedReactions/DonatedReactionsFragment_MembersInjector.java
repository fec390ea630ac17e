/*
 * Offers one static setter that stores a SystemBarSettings value in a DonatedReactionsFragment's
 * systemBarSettings field, with no null check.
 */
package ru.galnelio.osnova.mvvm.fragment.donatedReactions;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class DonatedReactionsFragment_MembersInjector implements MembersInjector<DonatedReactionsFragment> {
  public DonatedReactionsFragment_MembersInjector() {
  }

  public static void injectSystemBarSettings(DonatedReactionsFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
