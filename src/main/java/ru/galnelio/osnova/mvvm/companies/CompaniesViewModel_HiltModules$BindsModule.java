/*
 * Dagger module binding CompaniesViewModel as a ViewModel; the private constructor blocks
 * instances.
 */
package ru.galnelio.osnova.mvvm.companies;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class CompaniesViewModel_HiltModules$BindsModule {
  private CompaniesViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(CompaniesViewModel viewModel);
}
