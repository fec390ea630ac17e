/*
 * Deletes every stored notification and then sets the stored count to zero. The steps run in
 * order, so the count is reset only after clearAll returns, and if clearAll throws, the count is
 * left as it was.
 */
package ru.galnelio.osnova.usecase.notification

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.storage.NotificationsCountRepo
import ru.galnelio.osnova.storage.NotificationsRepo
import ru.galnelio.osnova.usecase.UseCase

class RemoveNotificationsUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val notificationsRepo: NotificationsRepo,
    private val notificationsCountRepo: NotificationsCountRepo,
): UseCase<Unit, Unit>(coroutineDispatcher) {

    override suspend fun execute(params: Unit) {
        notificationsRepo.notificationsDao.clearAll()
        notificationsCountRepo.updateNotificationsCount(0)
    }

}
