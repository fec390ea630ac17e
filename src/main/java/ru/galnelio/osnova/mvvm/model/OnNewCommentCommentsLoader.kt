/*
 * Suspend step that loads the comment list for the model's entry key from the comments repository;
 * the scope argument goes unused.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.CoroutineScope
import ru.galnelio.osnova.db.pojo.CommentPOJO

internal class OnNewCommentCommentsLoader(private val model: EntryModel) :
    suspend (CoroutineScope) -> List<CommentPOJO> {
    override suspend fun invoke(scope: CoroutineScope): List<CommentPOJO> {
        return model.commentsRepo.getComments(model.entryKey)
    }
}
