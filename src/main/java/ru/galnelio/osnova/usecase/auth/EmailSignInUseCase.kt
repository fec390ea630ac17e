/*
 * Signs a user in with a login and password through the V3 API, logs a success analytics event
 * tagged as an email login, and returns the auth data; the dispatcher and exception mapper pass
 * straight to the ApiUseCase base.
 */
package ru.galnelio.osnova.usecase.auth

import androidx.core.os.bundleOf
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.auth.AuthData
import ru.galnelio.osnova.usecase.base.ApiUseCase

class EmailSignInUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    exceptionMapper: ExceptionMapperV3,
    private val api: API,
    private val analyticsManager: AnalyticsManager
) : ApiUseCase<EmailSignInUseCase.Params, AuthData>(dispatcher, exceptionMapper) {

    override suspend fun execute(params: Params): AuthData {
        val auth = api.methodsV3.authEmailLogin(params.login, params.password).requireData()

        // This runs only after requireData() returns, so a call that throws earlier records no
        // success event.
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Account.LoginSuccess, bundleOf("login_type" to "email"))

        return auth
    }

    data class Params(val login: String, val password: String)

}
