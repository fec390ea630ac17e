/*
 * Dagger module whose one provider always returns true as the enabled key for the
 * DonatedReactionsViewModel binding.
 */
package ru.galnelio.osnova.mvvm.fragment.donatedReactions;

import dagger.Provides;

@dagger.Module
public final class DonatedReactionsViewModel_HiltModules$KeyModule {
  private DonatedReactionsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provideEnabledKey() {
    return true;
  }
}
