package ru.galnelio.feature_analytics_impl.service

import ru.galnelio.feature_analytics.model.ContentModel
import ru.galnelio.feature_analytics_impl.model.ContentViewResultModel
import ru.galnelio.feature_analytics_impl.model.ScreenHitResultModel

/**
 * Sends the app's own analytics (content views, screen hits, shares) to the server.
 */
interface AnalyticsService {
    suspend fun sendContentViews(contents: Map<String, ContentModel>): ContentViewResultModel

    suspend fun sendScreenHit(
        from: String?,
        page: String,
        user: String?,
        postId: Long?,
        statGroup: String?
    ): ScreenHitResultModel

    suspend fun sendShareHit(postId: Long): Result<Unit>
}
