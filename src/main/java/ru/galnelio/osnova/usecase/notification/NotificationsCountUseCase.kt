/*
 * Refreshes the stored notification count for a logged-in user. execute delegates to
 * updateNotificationsCount, which fetches the count from the API and writes it to
 * NotificationsCountRepo.
 */
package ru.galnelio.osnova.usecase.notification

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.Count
import ru.galnelio.osnova.storage.NotificationsCountRepo
import ru.galnelio.osnova.usecase.UseCase

class NotificationsCountUseCase
@Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val notificationsCountRepo: NotificationsCountRepo,
    private val api: API,
    private val auth: Auth
) : UseCase<Unit, Unit>(
    dispatcher
) {
    override suspend fun execute(params: Unit) {
        updateNotificationsCount()
    }

    suspend fun updateNotificationsCount() {
        // When nobody is logged in, nothing is fetched or stored; the cast throws
        // ClassCastException for any other Auth implementation.
        if ((auth as AuthImpl).isLoggedIn) {
            val result: Count? = api.methodsV2.notificationsCount().result
            // A null response throws here, so the stored count stays unchanged.
            result ?: throw Exception("При запросе произошла ошибка")
            val count = result.count
            notificationsCountRepo.updateNotificationsCount(count)
        }
    }
}
