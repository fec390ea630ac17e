/*
 * Dagger module whose static provider always returns true, adding a boolean binding for
 * PlusMoreViewModel.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore;

import dagger.Provides;

@dagger.Module
public final class PlusMoreViewModel_HiltModules$KeyModule {
  private PlusMoreViewModel_HiltModules$KeyModule() {}

  @Provides
  public static boolean provide() {
    return true;
  }
}
