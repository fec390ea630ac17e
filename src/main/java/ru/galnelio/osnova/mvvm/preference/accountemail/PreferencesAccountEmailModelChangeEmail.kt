/*
 * Runs the email change in viewModelScope and turns its outcome into state. It emits Loading
 * first, then Success, or Error carrying a message. A failure is mapped to an OsnovaResultError
 * according to its exception type. Whenever that mapping gives null, a fallback built from the
 * exception's localizedMessage with code -1 is used instead.
 */
package ru.galnelio.osnova.mvvm.preference.accountemail

import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.sdk.model.result.OsnovaResult
import ru.galnelio.osnova.usecase.account.AccountEmailChangeUseCase

fun PreferencesAccountEmailModel.onEmailChange(accountId: Int, email: String) {
    viewModelScope.launch {
        // Loading is emitted before the use case is called, so observers see it for as long as the
        // request runs.
        mutableState.emit(PreferencesAccountEmailModel.State.Loading)
        val params = AccountEmailChangeUseCase.Params(accountId, email)

        when (val result = accountEmailChangeUseCase.invoke(params)) {
            is Either.Success -> {
                val account: OsnovaResult<*>? = result.value
                mutableState.emit(PreferencesAccountEmailModel.State.Success)
            }
            is Either.Failure -> {
                val resultError: OsnovaResultError =
                    when (val e = result.exception) {
                        is ServiceException -> OsnovaResultError(OsnovaError(e.error?.code), e.message)
                        is HttpException -> try {
                            val response = e.response()
                            // The error body is parsed with OsnovaErrorJson: lenient, and unknown
                            // keys are ignored.
                            val json = Json(builderAction = OsnovaErrorJson)
                            // A missing response or body gives null here, which falls through to
                            // the fallback below.
                            response?.errorBody()?.string()?.let { json.decodeFromString(OsnovaResultError.serializer(), it) }
                        } catch (ignore: Throwable) {
                            null
                        }
                        is IOException ->
                            OsnovaResultError().apply {
                                message = "Ошибка при получении данных"
                                error = OsnovaError().apply {
                                    code = -1
                                    info = OsnovaErrorInfo()
                                }
                            }
                        else -> null
                    } ?: OsnovaResultError().apply {
                        message = result.exception.localizedMessage
                        error = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                    }
                // Only the message reaches the state, and it may be null, for example when
                // localizedMessage is null.
                mutableState.emit(PreferencesAccountEmailModel.State.Error(resultError.message))
            }
        }
    }
}
