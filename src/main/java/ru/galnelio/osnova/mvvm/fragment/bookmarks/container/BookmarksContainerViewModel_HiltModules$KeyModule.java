/*
 * A stateless Dagger module whose only provision is the constant true, and it cannot be
 * instantiated.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.container;

import dagger.Provides;

@dagger.Module
public final class BookmarksContainerViewModel_HiltModules$KeyModule {
  private BookmarksContainerViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provideKey() {
    return true;
  }
}
