package ru.galnelio.osnova.usecase.entry

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.base.ApiUseCase
import javax.inject.Inject

class RemovePostUseCase @Inject constructor(
    exceptionMapper: ExceptionMapperV3,
    private val entriesRepo: EntriesRepo,
    private val auth: Auth,
    private val api: API,
    private val dispatcher: CoroutineDispatcher
) : ApiUseCase<RemovePostUseCase.Params, Unit>(dispatcher, exceptionMapper) {
    data class Params(
        val postId: Int
    )

    override suspend fun execute(params: Params) {
        /**
         * withContext returns once both jobs finish; the local job starts only after the request
         * succeeds, and if either throws, the exception propagates.
         */
        withContext(dispatcher) {
            launch {
                api.getMethodsV2().removePost(params.postId)
            }.join()

            // Local removal and the user's entry counter update run after the request
            launch {
                // Runs only once the request has succeeded. A non-null entries count then
                // drops by one, e.g. 12 to 11; null stays null.
                entriesRepo.removeEntry(params.postId)

                auth.subsite?.let { subsite ->
                    subsite.counters?.entries = subsite.counters?.entries?.let { it - 1 }
                    auth.activateSubsite(subsite)
                }
            }
        }
    }
}
