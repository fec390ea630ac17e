/*
 * Turns email or social unfreeze requests into a stream of UI events. Each Params value pushed
 * into paramsFlow is checked for blank fields, then sent to the matching unfreeze use case. The
 * Either result becomes either a Success event or a toast with the API error text. loadingState is
 * a class field, so every collector of eventFlow shares it.
 */
package ru.galnelio.osnova.mvvm.auth.useCases

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.R
import ru.galnelio.osnova.sdk.model.auth.AuthData
import ru.galnelio.osnova.sdk.model.error.getAsApi3Exception
import ru.galnelio.osnova.usecase.auth.EmailUnfreezeUseCase
import ru.galnelio.osnova.usecase.auth.SocialUnfreezeUseCase
import ru.galnelio.osnova.util.helper.getApiErrorText

class UnfreezeAccountFlowUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val emailUnfreezeUseCase: EmailUnfreezeUseCase,
    private val socialUnfreezeUseCase: SocialUnfreezeUseCase
) {
    sealed interface Params {
        class Email(val email: String, val password: String) : Params
        class Social(val socialId: String, val token: String) : Params
    }

    /**
     * For valid input the order is ChangeLoadingState(true), then Success or ShowToast, then
     * ChangeLoadingState(false); blank input yields only ShowToast.
     */
    sealed interface Event {
        class ChangeLoadingState(val isLoading: Boolean) : Event
        class Success(val authData: AuthData) : Event
        class ShowToast(val message: String) : Event
    }

    /**
     * With the default zero replay and buffer, emit suspends until collectors take the value, and
     * values sent with no collector are dropped.
     */
    val paramsFlow = MutableSharedFlow<Params>()

    private val loadingState = MutableStateFlow(false)

    /**
     * A new Params cancels the block still running for the previous one.
     */
    val eventFlow = paramsFlow.transformLatest {
        val flow = flow {
            // Ignore new requests while one is already running
            if (loadingState.value) return@flow
            // isBlank also treats whitespace-only input such as "  " as empty.
            val hasEmptyFields = when (it) {
                is Params.Email -> {
                    it.email.isBlank() || it.password.isBlank()
                }
                is Params.Social -> {
                    it.token.isBlank() || it.socialId.isBlank()
                }
            }

            if (hasEmptyFields) {
                emit(Event.ShowToast(message = context.getString(R.string.error_auth_empty_field)))
                return@flow
            }

            // The flag is set before the first emit so the guard above sees it during the use case
            // call.
            loadingState.value = true
            try {
                emit(Event.ChangeLoadingState(true))

                val flowEvent = when (val result = when (it) {
                    is Params.Email -> emailUnfreezeUseCase(
                        EmailUnfreezeUseCase.Params(
                            login = it.email, password = it.password
                        )
                    )
                    is Params.Social -> socialUnfreezeUseCase(
                        SocialUnfreezeUseCase.Params(
                            socialType = it.socialId, socialToken = it.token
                        ),
                    )
                }) {
                    is Either.Success -> Event.Success(authData = result.value)
                    is Either.Failure -> Event.ShowToast(message = result.exception.getAsApi3Exception().getApiErrorText(context))
                }

                emit(flowEvent)
            } finally {
                // This runs on exceptions and cancellation too, but then the closing
                // ChangeLoadingState(false) below is not emitted.
                loadingState.value = false
            }

            emit(Event.ChangeLoadingState(false))
        }

        // Forwards the inner flow's events to the eventFlow collector.
        emitAll(flow)
    }
}
