/*
 * Resets the stored last entry through the timeout repository, without reading the parameters it
 * is given.
 */
package ru.galnelio.osnova.usecase.timeout

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.storage.TimeoutRepo
import ru.galnelio.osnova.usecase.base.UseCase

open class TimeoutUpdateLastEntryUseCase @Inject constructor(
    private val timeoutRepo: TimeoutRepo,
    dispatcher: CoroutineDispatcher
) : UseCase<TimeoutUpdateLastEntryUseCase.Params, Unit>(dispatcher) {
    override suspend fun execute(params: Params) {
        // Always passes 0 and null, whatever Params holds; because Params is abstract and has no
        // members, a caller must pass a subclass instance.
        timeoutRepo.updateLastEntry(0, null)
    }

    abstract class Params
}
