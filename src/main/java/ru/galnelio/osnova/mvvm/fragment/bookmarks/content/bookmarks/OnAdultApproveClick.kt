/*
 * For an authorized user, asks the server on the IO dispatcher to flag the subsite adult, then
 * completes the approval and reports true to the callback on the main thread. Any thrown error
 * becomes a snackbar.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.delegate.snackbar.ktx.toSnackbarData

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun BookmarksViewModel.onAdultApproveClick(callback: (Boolean) -> Unit, context: Context) {
    runCatching {
        // Without authorization the callback is never invoked.
        if (!auth.isAuthorized) {
            showAuthRequired()
            return@runCatching
        }
        val isAdult = withContext(Dispatchers.IO) {
            userUseCase.subsiteSetIsAdult(isAdult = true).isAdult
        }
        // Nothing more to do when the server did not confirm the adult flag
        if (!isAdult) return@runCatching
        withContext(Dispatchers.IO) {
            AdultApproveNsfwCoroutine()
        }
        // Skipped silently when there is no current subsite.
        auth.subsite?.setBlurNsfw(true)
        withContext(Dispatchers.Main) {
            callback(true)
        }
    }.onFailure {
        showSnackbar(it.toSnackbarData(context))
    }
}
