package ru.galnelio.osnova.mvvm.fragment.reposts

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.user.UserUseCaseImpl

/**
 * Any failure but cancellation, including a failed cast of auth or userUseCase, is caught and
 * shown as a snackbar.
 */
internal suspend fun RepostsViewModel.blurContentStateChanged(callback: () -> Unit) = runCatching {
    // With no subsite, id 0 is still sent.
    val subsiteId = auth.subsite?.id ?: 0
    userUseCase.updateSubsiteBlurNsfw(subsiteId)

    // The callback runs on Main, only after the update returns.
    withContext(Dispatchers.Main) {
        callback()
    }
}.onFailure { error ->
    if (error is CancellationException) throw error
    emit(error.convertToSnackbarData(context, R.string.unknown_error))
}
