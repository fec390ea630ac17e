/*
 * Dagger module with one static provider that always returns true; no instances.
 */
package ru.galnelio.osnova.mvvm.companies;

import dagger.Provides;

@dagger.Module
public final class CompaniesViewModel_HiltModules$KeyModule {
  private CompaniesViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provideKeyFlag() {
    return true;
  }
}
