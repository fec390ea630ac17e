/*
 * Edits an existing comment on the server, then writes the same text and attachments into the
 * local CommentsRepo and logs an edit event. The steps run in order: remote edit, null check,
 * local update, analytics. If the server result is null, an exception stops the call, so the local
 * copy is never changed for an edit the server did not accept.
 */
package ru.galnelio.osnova.usecase.comment

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.usecase.base.UseCase

class CommentEditUseCase @Inject constructor(
    private val api: API,
    private val commentsRepo: CommentsRepo,
    private val analyticsManager: AnalyticsManager,
    private val json: Json,
    dispatcher: CoroutineDispatcher
) : UseCase<CommentEditUseCase.Params, Unit>(dispatcher) {
    data class Params(
        val commentId: Long,
        val entryId: Int,
        val tag: String,
        val text: String,
        val attaches: ArrayList<JsonElement>
    )

    override suspend fun execute(params: Params) {
        /**
         * Wrapping the list in a JsonArray once means the request string and the locally stored
         * media come from the same value and stay identical.
         */
        val attachesJson = JsonArray(params.attaches)
        val attachesJsonString = json.encodeToString(attachesJson)
        /**
         * The result is only checked for null. Its value is discarded.
         */
        api.methodsV2.commentEdit(
            commentId = params.commentId,
            entryId = params.entryId,
            text = params.text,
            attachments = attachesJsonString
        ).result ?: throw Exception("При запросе произошла ошибка")

        /**
         * The tag is not sent to the API and is only passed through to the local store.
         */
        commentsRepo.updateComment(
            id = params.commentId,
            entryId = params.entryId,
            tag = params.tag,
            text = params.text,
            media = attachesJson
        )
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Comment.Edit)
    }
}
