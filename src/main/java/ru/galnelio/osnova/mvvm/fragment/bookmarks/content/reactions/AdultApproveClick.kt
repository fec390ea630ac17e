/*
 * Confirms adult status for the bookmark reactions view model. If the user is logged out, the
 * screen closes. Otherwise the adult flag is set on IO. Once that is confirmed, user info is
 * refreshed, NSFW blur is enabled for the subsite, and the callback gets true on Main. Any
 * throwable becomes a snackbar showing a request error.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.user.UserUseCaseImpl

private suspend fun BookmarkReactionsViewModel.fetchIsAdult(): Boolean = (userUseCase as UserUseCaseImpl)
    .setAdult()
    .isAdult

internal suspend fun BookmarkReactionsViewModel.onAdultApproveClick(callback: (success: Boolean) -> Unit) {
    try {
        if ((auth as AuthImpl).isLoggedIn().not()) {
            close()
            return
        }
        val isAdult = withContext(Dispatchers.IO) {
            fetchIsAdult()
        }
        // If the user is not adult, this returns silently, so neither the callback nor a snackbar
        // fires.
        if (isAdult.not()) return
        withContext(Dispatchers.IO) {
            (auth as AuthImpl).updateUserInfo()
        }
        (auth as AuthImpl).getSubsite()?.setBlurNsfw(true)
        withContext(Dispatchers.Main) {
            callback(true)
        }
    } catch (throwable: Throwable) {
        val snackbarData = throwable.convertToSnackbarData(context, R.string.error_while_request)
        with(snackbarDelegate) {
            this@onAdultApproveClick.emit(snackbarData)
        }
    }
}
