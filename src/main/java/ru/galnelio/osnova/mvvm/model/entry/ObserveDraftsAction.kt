/*
 * Maps this entry's comment draft to 1 when one exists or 0 when none does, then passes it through
 * n() to a DraftsCollector.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.n
import ru.galnelio.osnova.comments.CommentsRepositoryImpl

class ObserveDraftsAction(private val entryModel: EntryModel) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException for any other repository implementation.
        val repo = entryModel.commentsUseCaseImpl.commentsRepository as CommentsRepositoryImpl
        repo.getDraftFlow(entryModel.entryId)
            .map { draft -> if (draft != null) 1 else 0 }
            .n()
            .collect(DraftsCollector(entryModel))
    }
}
