/*
 * Dagger module with one static provider that always returns true.
 */
package ru.galnelio.osnova.mvvm.topBlogs;

import dagger.Provides;

@dagger.Module
public final class TopBlogsViewModel_HiltModules$KeyModule {
  private TopBlogsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provide() {
    return true;
  }
}
