/*
 * Calls the view model's auth approve with null and true, and does nothing else.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

internal class BookmarksViewModelAdultApprove(
    model: BookmarksViewModel
) {
    private val model = model

    fun run() {
        model.auth.approve(null, true)
    }
}
