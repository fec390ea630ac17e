/*
 * Runs the action right away, once; the view model receiver goes unused.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

internal inline fun BookmarkReactionsViewModel.runBlurContentAction(crossinline action: () -> Unit) {
    action()
}
