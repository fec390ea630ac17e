/*
 * Runs entry actions against the server first, then mirrors the server's answer into the local
 * database and returns that answer.
 */
package ru.galnelio.osnova.entry

import javax.inject.Inject
import ru.galnelio.osnova.models.CommentsSeenCountModel

class EntryUseCaseImpl
@Inject constructor(
    private val service: EntryService,
    private val repository: EntryRepository
) : EntryUseCase {

    override suspend fun saveCommentsCount(entryId: Int, count: Int): CommentsSeenCountModel {
        val result = service.saveSeenCommentsCount(entryId, count)

        // Stores the count and date that the server returned, not the requested count. If the
        // service call throws, nothing is written.
        repository.dao.saveSeenCommentsCount(
            entryId = entryId,
            date = result.date,
            count = result.count
        )

        return result
    }

    override suspend fun subscribeThread(threadId: Int, subscribe: Boolean): Boolean {
        val result = service.subscribeThread(threadId, subscribe)

        // The thread id is saved as the entry id, and the stored and returned state is the one the
        // server reported.
        repository.dao.changeEntrySubscribeNewPostsState(
            entryId = threadId,
            subscribe = result.subscribe
        )

        return result.subscribe
    }
}
