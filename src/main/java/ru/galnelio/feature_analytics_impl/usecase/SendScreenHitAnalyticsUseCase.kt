/*
 * Sends a screen hit to the analytics service. When the hit belongs to a post, it first reads that
 * entry's stat group from the entries DAO. The Param fields are renamed for the service:
 * fromScreen becomes from, currentScreen becomes page and userId becomes user.
 */
package ru.galnelio.feature_analytics_impl.usecase

import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.feature_analytics_impl.model.ScreenHitResultModel
import ru.galnelio.feature_analytics_impl.service.AnalyticsService
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.UseCaseV3

class SendScreenHitAnalyticsUseCase(
    dispatcher: CoroutineDispatcher,
    private val analyticsService: AnalyticsService,
    private val entriesRepo: EntriesRepo
) : UseCaseV3<SendScreenHitAnalyticsUseCase.Param, ScreenHitResultModel>(dispatcher) {

    override suspend fun execute(param: Param): ScreenHitResultModel = with(param) {
        // The lookup needs both postId and entriesTag. If either one is null, the hit is still
        // sent, with a null statGroup.
        val entryStatGroup = if (postId != null && entriesTag != null) {
            // The DAO takes an Int, so toInt() narrows postId. A value above Int.MAX_VALUE wraps
            // around instead of failing.
            entriesRepo.entryDao.getEntryStatGroup(postId.toInt(), entriesTag)
        } else {
            null
        }
        analyticsService.sendScreenHit(
            from = fromScreen,
            page = currentScreen,
            user = userId,
            postId = postId,
            statGroup = entryStatGroup
        )
    }

    data class Param(
        val fromScreen: String,
        val currentScreen: String,
        val userId: String?,
        val postId: Long?,
        val entriesTag: String?
    )
}
