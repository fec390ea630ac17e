/*
 * Adds the single new comment to the repository under this entry's cache id.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.sdk.model.Comment

internal suspend fun EntryModel.onNewCommentAction(comment: Comment) {
    commentsRepo.addNewCommentsOld(
        anchorId = entryCacheId,
        comments = listOf(comment)
    )
}
