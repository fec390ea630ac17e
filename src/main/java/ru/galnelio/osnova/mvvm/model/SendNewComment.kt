/*
 * Passes the comment and entryKey to commentsRepo.F.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.sdk.model.CommentOld

private suspend fun EntryModel.sendNewComment(item: CommentOld) {
    commentsRepo.F(item, entryKey)
}
