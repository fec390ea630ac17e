/*
 * Sends analytics to the server through the API's methodsV2 calls and maps the replies to result
 * models. Content views and screen hits require the reply to carry its ids and throw when it does
 * not. Share hits instead return any failure inside a Result.
 */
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
    val api: API,
    private val json: Json
) : AnalyticsService {

    override suspend fun sendContentViews(
        contents: Map<String, ContentModel>
    ): ContentViewResultModel {
        // The map key becomes viewId and content.contentId becomes contentId.
        // One DTO is made per entry, in map iteration order.
        val views = contents.map { (contentId, content) ->
            FeedIslandAnalyticsDto(
                viewId = contentId,
                referer = content.referer,
                index = content.index,
                contentId = content.contentId,
                statGroup = content.statGroup,
                hitId = content.hitId,
                slotType = content.slotType,
                contentDisplayType = content.contentDisplayType
            )
        }
        // All views go in one request; an empty map still sends an empty list.
        val result = api.methodsV2.contentViews(views).result
        // A null result or a null sessionId makes requireNotNull throw IllegalArgumentException
        // out of this suspend call.
        return ContentViewResultModel(requireNotNull(result?.sessionId))
    }

    override suspend fun sendScreenHit(
        from: String?,
        page: String,
        user: String?,
        postId: Long?,
        statGroup: String?
    ): ScreenHitResultModel {
        // When user, postId and statGroup are all null, no JSON is sent, only from and page.
        val hitRequestPayload = if (
            user == null &&
            postId == null &&
            statGroup == null
        ) {
            null
        } else {
            // One non-null value is enough. For example, postId = 5 with user and statGroup null
            // still builds a DTO, which is then sent as JSON.
            HitRequestAnalyticsDto(
                user = user,
                postId = postId,
                statGroup = statGroup
            )
        }
        val hitRequestJson = hitRequestPayload?.let {
            json.encodeToString(
                HitRequestAnalyticsDto.serializer(),
                it
            )
        }
        val result = api.methodsV2.screenHit(from, page, hitRequestJson).result
        // hitId is checked before sessionId, so a reply missing both fails on hitId.
        val hitId = requireNotNull(result?.hitId)
        val sessionId = requireNotNull(result?.sessionId)
        return ScreenHitResultModel(hitId, sessionId)
    }

    /**
     * runCatching turns any exception from the call, cancellation included, into a failed Result
     * instead of throwing.
     */
    override suspend fun sendShareHit(postId: Long): Result<Unit> = runCatching {
        api.methodsV2.sharePostAnalytics(postId)
    }
}
