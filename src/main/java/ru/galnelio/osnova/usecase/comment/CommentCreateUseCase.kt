/*
 * Posts a new comment on an entry through the v2 API and returns the created Comment. Attachments
 * are sent as one JSON string, and the current analytics referrer source is sent as the referer.
 * Only after the server returns a non-null result does the code clear the entry's saved draft and
 * log a sent event. The base UseCase class receives the injected dispatcher.
 */
package ru.galnelio.osnova.usecase.comment

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.comments.CommentsRepository
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.Comment
import ru.galnelio.osnova.usecase.base.UseCase

class CommentCreateUseCase @Inject constructor(
    private val commentsRepository: CommentsRepository,
    dispatcher: CoroutineDispatcher,
    private val json: Json,
    private val api: API,
    private val analyticsManager: AnalyticsManager
) : UseCase<CommentCreateUseCase.Params, Comment>(dispatcher) {
    data class Params(
        val entryId: Int,
        val text: String,
        val replyId: String,
        val replyLevel: Int?,
        val attaches: ArrayList<JsonElement>
    )

    override suspend fun execute(params: Params): Comment {
        /**
         * The whole attachment list becomes a single JSON array string, so an empty list is sent
         * as [].
         */
        val attachesString = json.encodeToString(params.attaches)
        /**
         * A null result throws before any side effect, so a failed send keeps the draft and logs
         * nothing.
         */
        val result = api.methodsV2.commentAdd(
            id = params.entryId,
            text = params.text,
            replyTo = params.replyId,
            attachments = attachesString,
            referer = analyticsManager.referrer.current.source
        ).result ?: throw Exception("При запросе произошла ошибка")
        /**
         * The draft is keyed by entry id, so one successful send clears that entry's draft.
         */
        commentsRepository.clearDraft(params.entryId)
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Comment.Sent)

        return result
    }
}
