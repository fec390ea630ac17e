/*
 * Dagger module binding TopBlogsViewModel as ViewModel. The private constructor leaves only the
 * abstract binding.
 */
package ru.galnelio.osnova.mvvm.topBlogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class TopBlogsViewModel_HiltModules$BindsModule {
  private TopBlogsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(TopBlogsViewModel vm);
}
