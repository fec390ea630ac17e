/*
 * Dagger module that binds DonatedReactionsViewModel as a ViewModel. The private constructor stops
 * instances, because only the abstract binding is used.
 */
package ru.galnelio.osnova.mvvm.fragment.donatedReactions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class DonatedReactionsViewModel_HiltModules$BindsModule {
  private DonatedReactionsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindDonatedReactionsViewModel(DonatedReactionsViewModel viewModel);
}
