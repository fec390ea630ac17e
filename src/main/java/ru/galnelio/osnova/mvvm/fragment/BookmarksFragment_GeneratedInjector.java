/*
 * Lets Hilt_BookmarksFragment inject itself by casting its component to this type.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface BookmarksFragment_GeneratedInjector {
  void injectBookmarksFragment(BookmarksFragment bookmarksFragment);
}
