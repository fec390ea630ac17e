/*
 * Dagger module binding TopicsViewModel as ViewModel. The private constructor leaves only the
 * abstract binding.
 */
package ru.galnelio.osnova.mvvm.topics;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class TopicsViewModel_HiltModules$BindsModule {
  private TopicsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(TopicsViewModel vm);
}
