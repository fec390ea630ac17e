/*
 * Ends all of the user's sessions through the v3 API, using the refresh token kept in preference
 * storage. The outcome is reported as a Kotlin Result instead of being thrown.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.UseCaseV2

class TerminateAllSessionsUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val api: API,
    private val preferencesStorage: PreferenceStorage
) : UseCaseV2<Unit, Unit>(coroutineDispatcher) {
    /**
     * The refresh token is read from preferences on each call, so it reflects whatever value is
     * stored at that moment.
     */
    override suspend fun execute(params: Unit): Result<Unit> {
        return runCatching {
            // Any API error comes back as a failed Result.
            api.methodsV3.userTerminateAllSessions(
                preferencesStorage.refreshToken
            )
        }
    }
}
