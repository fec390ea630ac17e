/*
 * Emits non-null button text to keyEvents and ignores null.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

suspend fun BookmarksViewModel.onButtonClicked(text: String?) {
    text?.let { keyEvents.emit(it) }
}
