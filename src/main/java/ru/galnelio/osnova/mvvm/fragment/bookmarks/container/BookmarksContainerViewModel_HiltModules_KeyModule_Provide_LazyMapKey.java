/*
 * Holds a single compile-time constant index, 0, and nothing else.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.container;

public final class BookmarksContainerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int index = 0;
}
