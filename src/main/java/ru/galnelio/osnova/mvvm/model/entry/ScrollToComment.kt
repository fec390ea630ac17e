/*
 * Emits a comment's list position on a scroll flow.
 */
package ru.galnelio.osnova.mvvm.model.entry

suspend fun EntryModel.scrollToComment(commentId: Long, isNew: Boolean) {
    // A comment missing from the list emits nothing.
    itemsManager.findItemPosition(commentId)?.let { scrollPosition ->
        when {
            isNew -> scrollToNewCommentFlow.emit(scrollPosition)
            else -> scrollToCommentFlow.emit(scrollPosition)
        }
    }
}
