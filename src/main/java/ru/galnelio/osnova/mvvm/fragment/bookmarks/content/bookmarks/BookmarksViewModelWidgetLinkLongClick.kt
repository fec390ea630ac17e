/*
 * Emits the long-clicked link on the view model's linkEvents, apart from the keyEvents used for
 * plain clicks.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

internal class BookmarksViewModelWidgetLinkLongClick(
    model: BookmarksViewModel,
    link: String
) {
    private val model = model
    private val link = link

    suspend fun run() {
        model.linkEvents.emit(link)
    }
}
