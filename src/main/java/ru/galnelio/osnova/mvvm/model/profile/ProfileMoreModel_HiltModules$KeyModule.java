/*
 * Dagger module whose one provider returns true, taking no inputs and holding no state.
 */
package ru.galnelio.osnova.mvvm.model.profile;

import dagger.Provides;

@dagger.Module
public final class ProfileMoreModel_HiltModules$KeyModule {
  private ProfileMoreModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return true;
  }
}
