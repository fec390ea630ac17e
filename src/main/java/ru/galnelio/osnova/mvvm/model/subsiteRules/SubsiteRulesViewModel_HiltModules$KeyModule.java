/*
 * Dagger module whose single provider takes no inputs and always returns true.
 */
package ru.galnelio.osnova.mvvm.model.subsiteRules;

import dagger.Provides;

@dagger.Module
public final class SubsiteRulesViewModel_HiltModules$KeyModule {
  private SubsiteRulesViewModel_HiltModules$KeyModule() {}

  @Provides
  public static boolean provide() {
    return true;
  }
}
