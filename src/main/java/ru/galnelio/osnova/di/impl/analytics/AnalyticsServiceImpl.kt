package ru.galnelio.osnova.di.impl.analytics

import javax.inject.Inject

import kotlinx.serialization.json.Json

import ru.galnelio.feature_analytics.model.ContentModel
import ru.galnelio.feature_analytics_impl.model.ContentViewResultModel
import ru.galnelio.feature_analytics_impl.model.ScreenHitResultModel
import ru.galnelio.feature_analytics_impl.service.AnalyticsService
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.analytics.FeedIslandAnalyticsDto
import ru.galnelio.osnova.sdk.model.analytics.HitRequestAnalyticsDto

class AnalyticsServiceImpl @Inject constructor(
    private val api: API,
    private val json: Json
) : AnalyticsService {

    override suspend fun sendContentViews(
        contents: Map<String, ContentModel>
    ): ContentViewResultModel {
        // The map key becomes contentId and content.contentId becomes id, so the two can differ.
        // One DTO is made per entry, in map iteration order.
        val views = contents.map { (contentId, content) ->
            FeedIslandAnalyticsDto(
                contentId = contentId,
                referer = content.referer,
                index = content.index,
                id = content.contentId,
                statGroup = content.statGroup,
                hitId = content.hitId,
                slotType = content.slotType,
                displayStyle = content.contentDisplayType
            )
        }
        val result = api.methodsV2.contentViews(views).result
        // Throws IllegalArgumentException when the response has no result or no sessionId.
        return ContentViewResultModel(requireNotNull(result?.sessionId))
    }

    override suspend fun sendScreenHit(
        screenName: String?,
        source: String?,
        referer: String?,
        duration: Long?,
        extra: String?
    ): ScreenHitResultModel {
        // When referer, duration and extra are all null, no JSON is sent, only screenName and
        // source.
        val hitRequestPayload = if (
            referer == null &&
            duration == null &&
            extra == null
        ) {
            null
        } else {
            HitRequestAnalyticsDto(
                referer = referer,
                duration = duration,
                extra = extra
            )
        }
        val hitRequestJson = hitRequestPayload?.let {
            json.encodeToString(
                HitRequestAnalyticsDto.serializer(),
                it
            )
        }
        val result = api.methodsV2.screenHit(screenName, source, hitRequestJson).result
        // If either hitId or sessionId is missing, this throws IllegalArgumentException and the
        // call fails.
        val hitId = requireNotNull(result?.hitId)
        val sessionId = requireNotNull(result?.sessionId)
        return ScreenHitResultModel(hitId, sessionId)
    }

    /**
     * Exceptions from the request are returned as Result.failure instead of being thrown to the
     * caller.
     */
    override suspend fun sendShareHit(postId: Long): Result<Unit> = runCatching {
        api.methodsV2.sharePostAnalytics(postId)
    }
}
