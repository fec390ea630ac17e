package ru.galnelio.osnova.mvvm.fragment.reposts

import kotlinx.coroutines.flow.update
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.usecase.repost.UploadRepostsUseCase

class LoadingMoreAction(private val viewModel: RepostsViewModel) {
    suspend fun run() {
        val loadingState = viewModel.loadingState
        val errorState = viewModel.errorState
        // The current errorState goes into the request, and a success replaces it with the
        // returned value; an empty page (no key) keeps it, so a later load doesn't start over.
        val params = UploadRepostsUseCase.Params(viewModel.postId, errorState.value)
        var result: Either<*> = viewModel.uploadRepostsUseCase(params)
        // an exception while applying the result is handled like a failed request
        try {
            when (result) {
                is Either.Success<*> -> {
                    val value = result.value as Int?
                    // Loading is cleared on success here and on failure below, so the indicator
                    // never stays on after a result.
                    loadingState.update { false }
                    errorState.update { value ?: it }
                }

                is Either.Failure -> Unit
            }
        } catch (e: Exception) {
            result = Either.Failure(e)
        }
        // Reached both for a failed request and for an exception while applying a success; a
        // generic error snackbar is shown.
        try {
            when (result) {
                is Either.Success<*> -> Unit

                is Either.Failure -> {
                    val exception = result.exception
                    loadingState.update { false }
                    val snackbarData = exception.convertToSnackbarData(
                        context = viewModel.context,
                        defaultErrorRes = R.string.snackbar_message_generic_error
                    )
                    viewModel.emit(snackbarData)
                }
            }
        } catch (e: Exception) {
            Either.Failure(e)
        }
    }
}
