/*
 * Sends the sign-up confirmation code to the use case. On success it passes the returned value and
 * a welcome message to onConfirmSuccess, and on failure it emits a toast with the API error text.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.Either
import ru.galnelio.osnova.R
import ru.galnelio.osnova.sdk.model.error.getAsApi3Exception
import ru.galnelio.osnova.usecase.auth.ConfirmEmailOnSignUpUseCase
import ru.galnelio.osnova.util.helper.getApiErrorText

internal suspend fun MainModel.confirmEmailOnSignUpLaunch(code: String) {
    val context = context
    return when (val confirmResult = confirmEmailOnSignUpUseCase(ConfirmEmailOnSignUpUseCase.Params(code))) {
        is Either.Success -> {
            val successMessage = context.getString(R.string.welcome_email_confirm_success)
            // Unlike the email-change flow, this success branch carries a result value, and
            // onConfirmSuccess receives it together with the message.
            onConfirmSuccess(confirmResult.value, successMessage)
        }
        is Either.Failure -> {
            eventFlow.emit(MainModel.Event.ShowToast(confirmResult.exception.getAsApi3Exception().getApiErrorText(context)))
        }
    }
}
