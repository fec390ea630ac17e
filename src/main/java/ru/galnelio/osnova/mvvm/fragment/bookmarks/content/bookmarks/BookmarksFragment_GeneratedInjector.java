/*
 * Declares one method that injects dependencies into a bookmarks fragment instance.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks;

public interface BookmarksFragment_GeneratedInjector {
  void inject(BookmarksFragment bookmarksFragment);
}
