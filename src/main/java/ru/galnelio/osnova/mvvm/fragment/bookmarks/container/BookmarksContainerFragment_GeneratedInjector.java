/*
 * The single method through which the dependency graph fills a BookmarksContainerFragment's
 * injected members.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.container;

public interface BookmarksContainerFragment_GeneratedInjector {
  void inject(BookmarksContainerFragment fragment);
}
