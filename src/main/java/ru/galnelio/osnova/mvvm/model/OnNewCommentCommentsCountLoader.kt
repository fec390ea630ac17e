/*
 * Suspend step that returns the current entry's comment count, read from the comments repository
 * with both flags set to false.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.CoroutineScope

internal class OnNewCommentCommentsCountLoader(private val model: EntryModel) :
    suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        return model.commentsRepo.getCommentsCount(model.entryKey, false, false)
    }
}
