/*
 * A Dagger module that binds BookmarksContainerViewModel as a ViewModel. Its private constructor
 * keeps it from being instantiated, so Dagger only reads its abstract binding.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.container;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class BookmarksContainerViewModel_HiltModules$BindsModule {
  private BookmarksContainerViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(BookmarksContainerViewModel viewModel);
}
