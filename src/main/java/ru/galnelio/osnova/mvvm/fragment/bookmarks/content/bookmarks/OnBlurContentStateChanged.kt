/*
 * Saves the blur setting for this subsite and runs the callback on the main thread only if saving
 * succeeds. Any failure shows a snackbar instead.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.delegate.snackbar.ktx.toSnackbarData

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun BookmarksViewModel.onBlurContentStateChanged(
    checked: Boolean,
    callback: () -> Unit,
    context: Context
) {
    runCatching {
        // Runs on the caller's dispatcher, not IO.
        userUseCase.subsiteUpdateBlurNsfw(checked, subsiteId)
        withContext(Dispatchers.Main) { callback() }
    }.onFailure {
        showSnackbar(it.toSnackbarData(context))
    }
}
