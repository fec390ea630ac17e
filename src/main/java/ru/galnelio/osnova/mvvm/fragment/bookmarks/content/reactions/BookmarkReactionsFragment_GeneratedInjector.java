/*
 * Declares one method that injects dependencies into a reactions fragment instance.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions;

public interface BookmarkReactionsFragment_GeneratedInjector {
  void inject(BookmarkReactionsFragment bookmarkReactionsFragment);
}
