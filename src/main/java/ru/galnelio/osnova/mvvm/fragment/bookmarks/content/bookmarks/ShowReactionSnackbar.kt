/*
 * Passes reaction snackbar data to showSnackbar using the view model's snackbarDelegate.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.core_common.view.snackbar.SnackbarData

suspend fun BookmarksViewModel.showReaction(data: SnackbarData) = showSnackbar(snackbarDelegate, data)
