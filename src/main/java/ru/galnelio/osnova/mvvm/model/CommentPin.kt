/*
 * Returns the given comment list unchanged, without reading or altering it.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.db.pojo.CommentPOJO

internal suspend fun EntryModel.commentPin(comments: List<CommentPOJO>) = comments
