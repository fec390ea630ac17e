/*
 * Suspend step that writes a comment count, fixed when the step is built, to the model's entry id
 * in the entries repository.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.CoroutineScope

internal class OnNewCommentEntryCountSaver(
    private val model: EntryModel,
    private val commentsCount: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.entriesRepo.updateCommentsCount(model.entryId, commentsCount)
    }
}
