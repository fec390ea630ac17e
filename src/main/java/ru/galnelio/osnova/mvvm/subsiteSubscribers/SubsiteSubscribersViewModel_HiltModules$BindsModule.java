/*
 * Dagger module binding SubsiteSubscribersViewModel as ViewModel. With its private constructor,
 * the class is used only through its abstract binding.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class SubsiteSubscribersViewModel_HiltModules$BindsModule {
  private SubsiteSubscribersViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(SubsiteSubscribersViewModel vm);
}
