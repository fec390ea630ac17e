/*
 * Casts a vote on a comment, caches the returned like counts and logs an analytics event. A null
 * server result makes execute throw before anything is stored or logged.
 */
package ru.galnelio.osnova.usecase.comment

import androidx.core.os.bundleOf

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.Likes
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.usecase.base.UseCase

open class CommentVoteUseCase @Inject constructor(
    private val commentsRepo: CommentsRepo,
    dispatcher: CoroutineDispatcher,
    private val api: API,
    private val analyticsManager: AnalyticsManager
) : UseCase<CommentVoteUseCase.Params, Likes>(dispatcher) {

    data class Params(
        val commentId: Long,
        val sign: Int
    )

    override suspend fun execute(params: Params): Likes {
        val likes = api.methods.vote(params.commentId, "comment", params.sign).result
            ?: throw Exception("При запросе произошла ошибка")

        commentsRepo.updateLikes(params.commentId, likes)

        /**
         * Sign 0 gives vote_reset, 1 gives vote_up, and any negative value such as -1 gives
         * vote_down.
         */
        val name = when {
            params.sign == 0 -> "vote_reset"
            params.sign > 0 -> "vote_up"
            else -> "vote_down"
        }

        /**
         * The bundle's single key is the event name itself, with the value "comment".
         */
        analyticsManager.logEvent(
            eventName = name,
            eventParams = bundleOf(name to "comment")
        )
        return likes
    }
}
