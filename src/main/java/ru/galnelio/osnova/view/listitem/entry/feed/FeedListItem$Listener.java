package ru.galnelio.osnova.view.listitem.entry.feed;

/**
 * Combines the header, content and footer listeners so one object handles all three.
 */
public interface FeedListItem$Listener extends PostFeedHeaderListItem.Listener, EntryFeedContentListItem.Listener, EntryFeedFooterListItem.Listener {
}
