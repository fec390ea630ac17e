/*
 * Suspend step that reloads the comments stored for the model's entry key and returns them as a
 * list; the scope argument goes unused.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.osnova.db.pojo.CommentPOJO

internal class RefreshCommentsListCommentsLoader(private val model: EntryModel) :
    suspend (CoroutineScope) -> List<CommentPOJO> {

    override suspend fun invoke(scope: CoroutineScope): List<CommentPOJO> {
        return model.commentsRepo.getComments(model.entryKey)
    }
}
