/*
 * Dagger module that binds RepostsViewModel to the ViewModel type; its private constructor blocks
 * instantiation.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class RepostsViewModel_HiltModules$BindsModule {
  private RepostsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindRepostsViewModel(RepostsViewModel viewModel);
}
