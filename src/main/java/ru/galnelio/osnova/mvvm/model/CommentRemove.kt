/*
 * Fetches the comments stored under this entry's hash from the comments repository.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.db.pojo.CommentPOJO

internal suspend fun EntryModel.commentsForRemove(): List<CommentPOJO> {
    return commentsRepo.commentsByHash(entryHash())
}
