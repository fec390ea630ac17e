/*
 * Contract for building an EntriesFeedSource from an integer type and a query string.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.paging;

import ru.galnelio.osnova.mvvm.model.homechild.EntriesFeedSource;

public interface ReactionsRoomSourceFactory {
  EntriesFeedSource createSource(int type, String query);
}
