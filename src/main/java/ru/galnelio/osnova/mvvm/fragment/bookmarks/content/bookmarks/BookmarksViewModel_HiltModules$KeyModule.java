/*
 * Dagger module whose one provider method supplies the constant true as a boolean binding.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks;

import dagger.Module;
import dagger.Provides;

@Module
public final class BookmarksViewModel_HiltModules$KeyModule {
  private BookmarksViewModel_HiltModules$KeyModule() {}

  @Provides
  public static boolean provide() {
    return true;
  }
}
