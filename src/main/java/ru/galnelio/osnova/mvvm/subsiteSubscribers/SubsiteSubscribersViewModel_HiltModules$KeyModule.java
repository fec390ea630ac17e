/*
 * Dagger module whose single static provider always returns true. The private constructor blocks
 * instantiation.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers;

import dagger.Provides;

@dagger.Module
public final class SubsiteSubscribersViewModel_HiltModules$KeyModule {
  private SubsiteSubscribersViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provide() {
    return true;
  }
}
