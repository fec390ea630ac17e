/*
 * Moves toward the first new comment by hiding its tree and refreshing the list, or otherwise
 * scrolls.
 */
package ru.galnelio.osnova.mvvm.model.entry

suspend fun EntryModel.scrollToFirstNewComment() {
    val manager = itemsManager
    val newComments = newCommentIds

    // Does nothing while comments are still loading.
    if (manager.commentsState == CommentsState.LOADING) return

    when {
        newComments.isNotEmpty() -> {
            val commentId = newComments.first()
            manager.hideCommentTree(commentId)
            refreshCommentsList(5, false)
        }
        else -> performScroll(2)
    }
}
