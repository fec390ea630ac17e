package ru.galnelio.osnova.entry

import ru.galnelio.osnova.models.CommentsSeenCountModel

interface EntryUseCase {
    /**
     * Saves on the server and in the cache how many of the entry's comments have been seen.
     */
    suspend fun saveCommentsCount(entryId: Int, count: Int): CommentsSeenCountModel

    /**
     * Returns the subscription state the server confirmed.
     */
    suspend fun subscribeThread(threadId: Int, subscribe: Boolean): Boolean
}
