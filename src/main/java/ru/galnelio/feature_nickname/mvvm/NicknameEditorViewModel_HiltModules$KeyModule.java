/*
 * A Dagger module whose only binding is the boolean from provideFlag, which always returns true.
 */
package ru.galnelio.feature_nickname.mvvm;

import dagger.Provides;

@dagger.Module
public final class NicknameEditorViewModel_HiltModules$KeyModule {
  private NicknameEditorViewModel_HiltModules$KeyModule() {}

  @Provides
  public static boolean provideFlag() {
    return true;
  }
}
