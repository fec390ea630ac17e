/*
 * Toggles new-post subscriptions for a subsite optimistically. The local flag is written first on
 * the injected dispatcher, then the API is called. If the call throws or returns a false result,
 * the flag is set back and an exception is thrown.
 */
package ru.galnelio.osnova.usecase.subsite

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.base.UseCase

class SubsiteSubscribeNewPostsUseCase @Inject constructor(
    val dispatcher: CoroutineDispatcher,
    val subsitesRepo: SubsitesRepo,
    val api: API
) : UseCase<SubsiteSubscribeNewPostsUseCase.Params, Unit>(dispatcher) {

    data class Params(val subsiteId: Int, val subscribe: Boolean)

    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun execute(params: Params) {
        withContext(dispatcher) {
            subsitesRepo.subsiteDao.changeSubscribeNewPostsState(
                params.subsiteId, params.subscribe
            )
        }

        /**
         * Every throwable becomes null, so a network failure and a negative answer share one
         * rollback path.
         */
        val result = try {
            val action = if (params.subscribe) "subscribe" else "unsubscribe"
            api.getMethodsV2().subscribeToNewPosts(action, params.subsiteId).result
        } catch (throwable: Throwable) {
            null
        }

        if (result != null && result.result) return

        // Roll back the state set before the request
        subsitesRepo.subsiteDao.changeSubscribeNewPostsState(
            params.subsiteId, !params.subscribe
        )
        /**
         * The caller gets a generic exception, and the cause of any caught throwable is not kept.
         */
        throw Exception("При запросе произошла ошибка")
    }

}
