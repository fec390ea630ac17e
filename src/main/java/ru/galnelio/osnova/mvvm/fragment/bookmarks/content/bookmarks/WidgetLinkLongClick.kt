/*
 * Emits the long-pressed widget link URL into linkEvents within the caller's coroutine.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

internal suspend fun BookmarksViewModel.widgetLinkLongClick(url: String) {
    linkEvents.emit(url)
}
