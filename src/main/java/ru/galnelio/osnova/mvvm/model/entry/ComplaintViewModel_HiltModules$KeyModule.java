/*
 * Dagger module whose one provider returns true, taking no inputs and holding no state.
 */
package ru.galnelio.osnova.mvvm.model.entry;

import dagger.Provides;

@dagger.Module
public final class ComplaintViewModel_HiltModules$KeyModule {
  private ComplaintViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return true;
  }
}
