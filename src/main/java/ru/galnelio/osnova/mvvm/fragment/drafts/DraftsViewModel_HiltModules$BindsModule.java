/*
 * Dagger module that binds DraftsViewModel as a ViewModel. The private constructor stops instances
 * of this abstract holder.
 */
package ru.galnelio.osnova.mvvm.fragment.drafts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class DraftsViewModel_HiltModules$BindsModule {
  private DraftsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindDraftsViewModel(DraftsViewModel viewModel);
}
