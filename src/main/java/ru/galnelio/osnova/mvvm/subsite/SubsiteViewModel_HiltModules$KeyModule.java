/*
 * Dagger module whose single static provider always returns true; it cannot be instantiated.
 */
package ru.galnelio.osnova.mvvm.subsite;

import dagger.Provides;

@dagger.Module
public final class SubsiteViewModel_HiltModules$KeyModule {
  private SubsiteViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provideKeyFlag() {
    return true;
  }
}
