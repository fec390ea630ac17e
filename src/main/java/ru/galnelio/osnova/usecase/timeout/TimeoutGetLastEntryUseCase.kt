/*
 * Reads the last stored entry id for one of two feeds from the timeout storage, with the Boolean
 * parameter choosing which feed.
 */
package ru.galnelio.osnova.usecase.timeout

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.storage.TimeoutRepo
import ru.galnelio.osnova.usecase.base.UseCase

open class TimeoutGetLastEntryUseCase @Inject constructor(
    private val timeoutRepo: TimeoutRepo,
    dispatcher: CoroutineDispatcher
) : UseCase<Boolean, Int>(dispatcher) {
    override suspend fun execute(params: Boolean): Int {
        // True reads the all-site id and false reads the my-feed id; a null from either query
        // becomes 0, so the result is never null.
        return if (params)
            timeoutRepo.timeoutDao.entryIdAllSite() ?: 0
        else
            timeoutRepo.timeoutDao.entryIdMyFeed() ?: 0
    }
}
