/*
 * Dagger module that binds the bookmark reactions view model to the ViewModel type, so a request
 * for ViewModel is served by it.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BookmarkReactionsViewModel_HiltModules$BindsModule {
  /**
   * The private constructor leaves this class usable only through its abstract binding.
   */
  private BookmarkReactionsViewModel_HiltModules$BindsModule() {}

  @Binds
  public abstract ViewModel bindViewModel(BookmarkReactionsViewModel vm);
}
