/*
 * Refreshes comments, then signals completion by emitting true on the list-refreshed flow.
 */
package ru.galnelio.osnova.mvvm.model.entry

internal class RefreshCommentList(
    private val model: EntryModel
) {
    suspend operator fun invoke() {
        model.refreshComments(false)
        model.commentListRefreshedFlow.emit(true)
    }
}
