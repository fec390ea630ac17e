/*
 * Holds a single public int constant, mapKey, with the value 0.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks;

public final class BookmarksViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
