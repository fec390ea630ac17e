/*
 * Adds or removes a favorite on the server for an entry, comment or subsite, then mirrors the
 * change in the matching local repository and logs analytics events. The server's result is
 * checked before anything local happens, so a failed response throws and leaves the repositories
 * and analytics untouched. The returned data carries the server's count together with the
 * requested favorite state.
 */
package ru.galnelio.osnova.usecase

import androidx.core.os.bundleOf
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.core_common.extentions.orZero
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.enums.FaveType
import ru.galnelio.osnova.sdk.model.results.FaveResult
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.base.UseCase

class FaveUseCase @Inject constructor(
    private val entriesRepo: EntriesRepo,
    private val commentsRepo: CommentsRepo,
    private val subsitesRepo: SubsitesRepo,
    private val api: API,
    private val analyticsManager: AnalyticsManager,
    dispatcher: CoroutineDispatcher
) : UseCase<FaveUseCase.Params, FaveUseCase.FavoriteData>(dispatcher) {

    override suspend fun execute(params: Params): FavoriteData {
        // Only adding sends the current analytics referrer source. The type is passed as its enum
        // ordinal, so reordering FaveType changes the value sent.
        val response = if (!params.favorite) {
            api.methodsV2.unfavorite(params.id, params.type.ordinal)
        } else {
            val referrer = analyticsManager.referrer.current.source
            api.methodsV2.favorite(params.id, params.type.ordinal, referrer)
        }

        // Built before the success check, but only returned once that check passes.
        val favoriteData = FavoriteData(
            count = response.result?.count.orZero(),
            isAddedToFavorite = params.favorite
        )

        val result: FaveResult? = response.result
        // A missing result and a result with success false are both treated as failure.
        if (result == null || !result.success) {
            throw Exception("При запросе произошла ошибка")
        }

        when (params.type) {
            FaveType.ENTRY -> {
                // The entry and subsite repositories take Int ids, so the Long id is converted
                // with toInt. Only the entry repository also receives the server's count.
                entriesRepo.changeEntryFavorite(
                    entryId = params.id.toInt(),
                    isFavorite = params.favorite,
                    count = result.count
                )
            }
            FaveType.COMMENT -> {
                commentsRepo.changeCommentFavorite(
                    commentId = params.id,
                    isFavorite = params.favorite
                )
            }
            FaveType.SUBSITE -> {
                subsitesRepo.changeSubsiteFavorite(
                    subsiteId = params.id.toInt(),
                    isFavorite = params.favorite
                )
            }
            else -> {}
        }

        val event: AnalyticsEvent = if (params.favorite) {
            AnalyticsEvent.Favorite.Add
        } else {
            AnalyticsEvent.Favorite.Remove
        }
        // The bundle stores the analytics type under the event's own name as the key.
        analyticsManager.logAnalyticsEvent(
            event,
            bundleOf(event.eventName to params.analyticsType)
        )

        // Comment favorites, whether added or removed, log this extra event on top of the add or
        // remove event.
        if (params.type == FaveType.COMMENT) {
            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Comment.MenuFavorite)
        }

        return favoriteData
    }

    data class Params(
        val type: FaveType,
        val id: Long,
        val favorite: Boolean,
        val analyticsType: String
    )

    data class FavoriteData(
        val count: Int,
        val isAddedToFavorite: Boolean
    )
}
