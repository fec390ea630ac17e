/*
 * Passes a subsite id to intEvents, suspending for as long as emit does.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

internal suspend fun BookmarksViewModel.emitReplySubsite(id: Int) {
    intEvents.emit(id)
}
