/*
 * Suspending server calls that save an entry's seen-comment count and set a thread's subscription,
 * each returning the response model.
 */
package ru.galnelio.osnova.entry

import ru.galnelio.osnova.models.CommentsSeenCountModel
import ru.galnelio.osnova.models.SubscribeThreadModel

interface EntryService {
    suspend fun saveSeenCommentsCount(entryId: Int, count: Int): CommentsSeenCountModel

    suspend fun subscribeThread(threadId: Int, subscribe: Boolean): SubscribeThreadModel
}
