/*
 * Sets the system bar settings of a BookmarksContainerFragment with one static method that assigns
 * the field directly. The injector shares the fragment's package, so the field can be reached
 * without being public.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.container;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class BookmarksContainerFragment_MembersInjector implements MembersInjector<BookmarksContainerFragment> {
  @Override
  public void injectMembers(BookmarksContainerFragment instance) {
    // Fields are assigned through the static inject method below.
  }

  public static void injectSystemBarSettings(BookmarksContainerFragment fragment, SystemBarSettings systemBarSettings) {
    fragment.systemBarSettings = systemBarSettings;
  }
}
