/*
 * Optimistically applies a subscribe or unsubscribe to a subsite in local storage, then confirms
 * it with the server. One transaction sets the subscribe flag, adjusts the subscriber count and
 * sets the new-posts subscription. The server request runs after that. If the request throws or
 * returns a false result, a second transaction reverses the same three changes and the failure is
 * rethrown, so analytics are logged only after the server accepts the change.
 */
package ru.galnelio.osnova.usecase.subsite

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.base.UseCase

open class SubsiteSubscribeUseCase @Inject constructor(
    private val repo: SubsitesRepo,
    private val dispatcher: CoroutineDispatcher,
    private val api: API,
    private val analyticsManager: AnalyticsManager
) : UseCase<SubsiteSubscribeUseCase.Params, Unit>(dispatcher) {

    /**
     * subscribe true means subscribe and false means unsubscribe; the local changes, the rollback
     * and the request action all branch on it.
     */
    data class Params(
        val subsiteId: Int,
        val subscribe: Boolean
    )

    override suspend fun execute(params: Params) {
        withContext(dispatcher) {
            // The three writes share one transaction so the flag and the count never disagree
            // locally.
            repo.withTransaction {
                repo.subsiteDao.subsiteChangeSubscribeState(params.subsiteId, params.subscribe)
                if (params.subscribe) {
                    repo.subsiteDao.increaseSubscribersCount(params.subsiteId)
                } else {
                    repo.subsiteDao.decreaseSubscribersCount(params.subsiteId)
                }
                repo.subsiteDao.changeSubscribeNewPostsState(params.subsiteId, params.subscribe)
            }
        }
        /**
         * Holds the thrown exception so it can be rethrown after the rollback; it stays null when
         * the server answers with a false result.
         */
        var error: Throwable? = null
        val result = try {
            api.methodsV2.subsiteSubscribe(
                params.subsiteId,
                if (params.subscribe) "subscribe" else "unsubscribe",
                analyticsManager.referrer.current.source
            ).result
        } catch (e: Throwable) { error = e; null }
        // Roll back the optimistic local change when the request failed or was rejected
        if (result == null || !result.result) repo.withTransaction {
            // The rollback mirrors each step: with subscribe = true, the count was incremented and
            // is decremented here, so a count of 10 goes to 11 and then back to 10.
            repo.subsiteDao.subsiteChangeSubscribeState(params.subsiteId, !params.subscribe)
            if (!params.subscribe) {
                repo.subsiteDao.increaseSubscribersCount(params.subsiteId)
            } else {
                repo.subsiteDao.decreaseSubscribersCount(params.subsiteId)
            }
            repo.subsiteDao.changeSubscribeNewPostsState(params.subsiteId, !params.subscribe)
        }
        /**
         * Rethrows the original exception, or signals that the server rejected the request, after
         * local state has been restored.
         */
        if (result == null || !result.result) throw error ?: IllegalStateException("Subsite subscribe request was rejected")
        analyticsManager.logAnalyticsEvent(
            if (params.subscribe)
                AnalyticsEvent.Subsite.Subscribe
            else
                AnalyticsEvent.Subsite.Unsubscribe
        )
    }
}
