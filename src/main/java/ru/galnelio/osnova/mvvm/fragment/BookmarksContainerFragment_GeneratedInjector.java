/*
 * Lets Hilt_BookmarksContainerFragment inject itself by casting its component to this type.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface BookmarksContainerFragment_GeneratedInjector {
  void injectBookmarksContainerFragment(BookmarksContainerFragment bookmarksContainerFragment);
}
