/*
 * Dagger module with one static provider that always returns true; it cannot be instantiated.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts;

import dagger.Provides;

@dagger.Module
public final class RepostsViewModel_HiltModules$KeyModule {
  private RepostsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
