/*
 * Collects the entry's comment drafts, drops ones DraftsComparator counts as unchanged, and hands
 * the rest to DraftTextCollector.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.flow.distinctUntilChanged

internal class ObserveDraftsCoroutine(
    private val model: EntryModel
) {
    suspend operator fun invoke() {
        model.commentsUseCaseImpl
            .getCommentsDraft(model.entryId)
            .distinctUntilChanged(DraftsComparator::invoke)
            .collect(DraftTextCollector(model))
    }
}
