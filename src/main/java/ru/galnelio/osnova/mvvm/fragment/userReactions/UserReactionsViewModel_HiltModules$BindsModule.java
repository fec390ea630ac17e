/*
 * Dagger module that binds UserReactionsViewModel to the ViewModel type; a private constructor
 * keeps it from being instantiated.
 */
package ru.galnelio.osnova.mvvm.fragment.userReactions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class UserReactionsViewModel_HiltModules$BindsModule {
  private UserReactionsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindUserReactionsViewModel(UserReactionsViewModel viewModel);
}
