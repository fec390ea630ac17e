/*
 * Emits the given index through the view model's intEvents, and run suspends while emitting.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

internal class BookmarksViewModelSubsiteClick(
    model: BookmarksViewModel,
    index: Int
) {
    private val model = model
    private val index = index

    suspend fun run() {
        model.intEvents.emit(index)
    }
}
