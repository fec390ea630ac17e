/*
 * Calls the v2 API to save seen comment counts and to change thread subscriptions, and turns each
 * response's result into a domain model. A missing result in either response becomes a generic
 * exception, so callers get either a model or a failure.
 */
package ru.galnelio.osnova.entry

import javax.inject.Inject
import ru.galnelio.osnova.mapper.CommentsSeenCountMapper
import ru.galnelio.osnova.mapper.SubscribeThreadMapper
import ru.galnelio.osnova.models.CommentsSeenCountModel
import ru.galnelio.osnova.models.SubscribeThreadModel
import ru.galnelio.osnova.sdk.API

class EntryServiceImpl
@Inject constructor(
    val api: API,
    commentsSeenCountMapper: CommentsSeenCountMapper,
    subscribeThreadMapper: SubscribeThreadMapper
) : EntryService {

    override suspend fun saveSeenCommentsCount(entryId: Int, count: Int): CommentsSeenCountModel {
        val response = api.methodsV2.saveSeenCommentsCount(
            contentId = entryId,
            count = count
        )

        return response.result?.let {
            CommentsSeenCountModel(it.count, it.date)
        } ?: throw Exception("При запросе произошла ошибка")
    }

    override suspend fun subscribeThread(threadId: Int, subscribe: Boolean): SubscribeThreadModel {

        // The API takes the action as a word, so the boolean maps to subscribe or unsubscribe.
        val subscribeString = if (subscribe) {
            "subscribe"
        } else {
            "unsubscribe"
        }

        val response = api.methodsV2.subscribeThread(
            id = threadId,
            action = subscribeString
        )

        return response.result?.let {
            // Both fields are copied from the server response, so the returned subscribe state can
            // differ from the requested flag.
            SubscribeThreadModel(it.result, it.subscribe)
        } ?: throw Exception("При запросе произошла ошибка")
    }
}
