package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.models.CommentDraftModel

/**
 * Drafts count as unchanged when either the text or the reply comment id is the same; the donation sum is not compared
 */
internal object DraftsComparator {
    operator fun invoke(
        old: CommentDraftModel?,
        new: CommentDraftModel?
    ): Boolean {
        // Example: the text changed but the reply id stayed the same, so the draft is skipped. Two
        // null drafts count as equal.
        return old?.text == new?.text || old?.replyCommentId == new?.replyCommentId
    }
}
