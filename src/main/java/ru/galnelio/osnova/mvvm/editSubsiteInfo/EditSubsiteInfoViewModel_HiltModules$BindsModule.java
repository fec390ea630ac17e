package ru.galnelio.osnova.mvvm.editSubsiteInfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditSubsiteInfoViewModel_HiltModules$BindsModule {
  private EditSubsiteInfoViewModel_HiltModules$BindsModule() {
  }

  /**
   * Exposes EditSubsiteInfoViewModel to the graph as a plain ViewModel.
   */
  @Binds
  public abstract ViewModel bind(EditSubsiteInfoViewModel vm);
}
