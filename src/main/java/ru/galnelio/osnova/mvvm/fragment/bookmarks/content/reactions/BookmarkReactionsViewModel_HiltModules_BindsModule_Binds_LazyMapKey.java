/*
 * Holds a single public int constant, mapKey, with the value 0.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions;

public final class BookmarkReactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
