/*
 * Dagger module holding one static provider that always returns true; it cannot be instantiated.
 */
package ru.galnelio.osnova.mvvm.fragment.userReactions;

import dagger.Provides;

@dagger.Module
public final class UserReactionsViewModel_HiltModules$KeyModule {
  private UserReactionsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
