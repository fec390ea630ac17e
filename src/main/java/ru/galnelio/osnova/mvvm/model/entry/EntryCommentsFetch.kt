package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.sdk.model.Comment

class EntryCommentsFetch(private val model: EntryModel) {
    suspend operator fun invoke(): List<Comment> {
        val methods = model.api.methods()
        val result = methods.comments(
            contentId = model.entryId,
            sorting = model.commentsSorting.sorting
        ).result

        // A response without a result gives an empty list instead of failing. A comment answered
        // has a branch, as the comment loaders marked it: its menu then hides or shows the branch.
        return (result?.items ?: emptyList()).also { items -> items.forEach { comment -> items.find { it.id == comment.replyTo }?.hasBranch = true } }
    }
}
