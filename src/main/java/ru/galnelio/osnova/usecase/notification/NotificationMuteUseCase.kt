/*
 * Disables mention notifications for a user through the API and reports whether the server
 * confirmed success.
 */
package ru.galnelio.osnova.usecase.notification

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.UseCase

open class NotificationMuteUseCase
@Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val api: API
): UseCase<NotificationMuteUseCase.Params, Boolean>(dispatcher) {
    data class Params(val userId: Int, val mute: Boolean = true)

    override suspend fun execute(params: Params): Boolean {
        val result = api.methodsV2.disableMentionNotifications(params.userId).result
        /**
         * A missing result or a null success flag yields false.
         */
        return result?.success ?: false
    }
}
