package ru.galnelio.osnova.mvvm.editSubsiteInfo;

import dagger.Module;
import dagger.Provides;

@Module
public final class EditSubsiteInfoViewModel_HiltModules$KeyModule {
  private EditSubsiteInfoViewModel_HiltModules$KeyModule() {
  }

  /**
   * Has no parameters, so it depends on no other binding.
   */
  @Provides
  public static boolean provide() {
    return true;
  }
}
