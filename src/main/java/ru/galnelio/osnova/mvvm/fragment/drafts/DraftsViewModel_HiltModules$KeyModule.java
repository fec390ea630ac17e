/*
 * Dagger module whose one provider always returns true as the enabled key for the DraftsViewModel
 * binding.
 */
package ru.galnelio.osnova.mvvm.fragment.drafts;

import dagger.Provides;

@dagger.Module
public final class DraftsViewModel_HiltModules$KeyModule {
  private DraftsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provideEnabledKey() {
    return true;
  }
}
