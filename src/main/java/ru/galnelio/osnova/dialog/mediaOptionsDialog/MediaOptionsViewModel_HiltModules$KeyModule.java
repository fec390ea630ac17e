/*
 * Supplies a boolean that is always true, and the private constructor leaves the static method as
 * its only use.
 */
package ru.galnelio.osnova.dialog.mediaOptionsDialog;

import dagger.Provides;

@dagger.Module
public final class MediaOptionsViewModel_HiltModules$KeyModule {
  private MediaOptionsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provide() {
    return true;
  }
}
