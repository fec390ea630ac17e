/*
 * Dagger module whose one static provider method supplies the constant true as a boolean binding.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions;

import dagger.Module;
import dagger.Provides;

@Module
public final class BookmarkReactionsViewModel_HiltModules$KeyModule {
  private BookmarkReactionsViewModel_HiltModules$KeyModule() {}

  @Provides
  public static boolean provide() {
    return true;
  }
}
