/*
 * Dagger module that binds the bookmarks view model to the ViewModel type, so a request for
 * ViewModel gets it.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BookmarksViewModel_HiltModules$BindsModule {
  /**
   * The private constructor leaves this class usable only through its abstract binding.
   */
  private BookmarksViewModel_HiltModules$BindsModule() {}

  @Binds
  public abstract ViewModel bindViewModel(BookmarksViewModel vm);
}
