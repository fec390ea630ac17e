/*
 * Replaces this entry's stored comments by clearing those under its hash, then fetching the given
 * list.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.sdk.model.Comment

internal suspend fun EntryModel.loadComments(comments: ArrayList<Comment>) {
    commentsRepo.clearComments(entryHash())
    commentsRepo.fetchComments(comments, entryHash(), entryId)
}
