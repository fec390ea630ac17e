/*
 * Emits the clicked widget link URL into keyEvents within the caller's coroutine.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

internal suspend fun BookmarksViewModel.widgetLinkClick(url: String) {
    keyEvents.emit(url)
}
