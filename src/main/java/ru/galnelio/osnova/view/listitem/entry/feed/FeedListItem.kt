package ru.galnelio.osnova.view.listitem.entry.feed

/**
 * Holds the listener of a whole feed post (header, content, footer and the empty footer of frozen
 * or removed posts), so one object handles all of its rows.
 */
interface FeedListItem {
   interface Listener : PostFeedHeaderListItem.Listener, EntryFeedContentListItem.Listener, EntryFeedFooterListItem.Listener,
      EmptyPostFeedFooterListItem.Listener
}
