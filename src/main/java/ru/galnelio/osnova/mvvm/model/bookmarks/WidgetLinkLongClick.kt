/*
 * Passes a long-pressed widget link unchanged to subtitleEvents subscribers.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

internal suspend fun BookmarksModel.widgetLinkLongClick(
    link: String
) {
    subtitleEvents.emit(link)
}
