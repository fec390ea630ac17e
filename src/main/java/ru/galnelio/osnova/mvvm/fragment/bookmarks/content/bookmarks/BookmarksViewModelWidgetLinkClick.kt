/*
 * Emits the clicked link on the view model's keyEvents, not on its linkEvents.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

internal class BookmarksViewModelWidgetLinkClick(
    model: BookmarksViewModel,
    link: String
) {
    private val model = model
    private val link = link

    suspend fun run() {
        model.keyEvents.emit(link)
    }
}
