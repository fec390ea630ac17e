package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

/**
 * The params are untyped; how they are read is left to snackbarDelegate.show.
 */
internal suspend fun BookmarksViewModel.showSnackbar(params: List<*>) {
    // Member extension of SnackbarDelegate, dispatched on this view model
    snackbarDelegate.show(params)
}
