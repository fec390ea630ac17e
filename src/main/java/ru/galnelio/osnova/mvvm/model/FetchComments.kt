/*
 * Fetches comments for entryIdInt and returns the result items, or an empty list when the result
 * or items is null.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.sdk.model.Comment

private suspend fun EntryModel.fetchComments(): List<Comment> {
    val response = api.k().comments(entryIdInt, commentsSorting.b())
    return response.result?.items ?: emptyList()
}
