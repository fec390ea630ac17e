/*
 * Holds a comment draft: the entry id and text, plus an optional reply target and donation sum.
 * Equality, hashing and toString cover all four fields, so two drafts match only when every field
 * matches, nulls included.
 */
package ru.galnelio.osnova.models

class CommentDraftModel(
    val entryId: Int,
    val text: String,
    val replyCommentId: Long?,
    val donationSum: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentDraftModel) return false

        if (entryId != other.entryId) return false
        if (text != other.text) return false
        if (replyCommentId != other.replyCommentId) return false
        if (donationSum != other.donationSum) return false

        return true
    }

    override fun hashCode(): Int {
        var result = entryId
        result = 31 * result + text.hashCode()
        // A null replyCommentId or donationSum adds 0, so drafts that differ only by one of these
        // being null or 0 hash alike but are still unequal under equals.
        result = 31 * result + (replyCommentId?.hashCode() ?: 0)
        result = 31 * result + (donationSum?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommentDraftModel(entryId=$entryId, text=$text, replyCommentId=$replyCommentId, donationSum=$donationSum)"
    }
}
