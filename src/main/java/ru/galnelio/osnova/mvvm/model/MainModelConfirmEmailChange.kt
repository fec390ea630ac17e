/*
 * Confirms an email change through the use case. On success it runs the post-auth flow with a
 * confirmation message, and on failure it emits a toast with the server's error text.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.Either
import ru.galnelio.osnova.R
import ru.galnelio.osnova.sdk.model.error.getAsApi3Exception
import ru.galnelio.osnova.usecase.auth.ConfirmEmailChangeUseCase
import ru.galnelio.osnova.util.helper.getApiErrorText

internal suspend fun MainModel.confirmEmailChangeLaunch(email: String) {
    val context = context
    return when (val confirmResult = confirmEmailChangeUseCase(ConfirmEmailChangeUseCase.Params(email))) {
        is Either.Success -> {
            val successMessage = context.getString(R.string.email_confirm_success)
            doAfterSuccessAuth(successMessage)
        }
        is Either.Failure -> {
            // The failure is first read as an API exception so that its server-side error text can
            // be shown.
            eventFlow.emit(MainModel.Event.ShowToast(confirmResult.exception.getAsApi3Exception().getApiErrorText(context)))
        }
    }
}
