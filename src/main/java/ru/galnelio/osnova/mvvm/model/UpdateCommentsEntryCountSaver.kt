/*
 * Suspend step that saves a comment count, given at construction, to the entries repository under
 * the model's entry id.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.CoroutineScope

internal class UpdateCommentsEntryCountSaver(private val model: EntryModel, private val commentsCount: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.entriesRepo.updateCommentsCount(model.entryId, commentsCount)
    }
}
