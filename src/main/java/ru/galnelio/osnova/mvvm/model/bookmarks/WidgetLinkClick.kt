/*
 * Passes a tapped widget link unchanged to titleEvents subscribers.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

internal suspend fun BookmarksModel.widgetLinkClick(
    link: String
) {
    titleEvents.emit(link)
}
