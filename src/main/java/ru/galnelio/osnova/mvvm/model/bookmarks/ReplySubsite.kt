/*
 * Passes the subsite id unchanged to positionEvents subscribers, without navigating anywhere.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

internal suspend fun BookmarksModel.replySubsite(
    subsiteId: Int
) {
    positionEvents.emit(subsiteId)
}
