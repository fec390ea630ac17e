package ru.galnelio.osnova.mvvm.model.entry

/**
 * Outcomes of sending or editing a comment, for the entry screen to show.
 */
sealed interface CommentEvent {
    /** Writing comments needs a signed-in user. */
    data object ErrorMustLogin : CommentEvent

    /** Some attached file is still uploading. */
    data object ErrorRemainingUploads : CommentEvent

    /** The request failed with this exception. */
    data class ErrorCreate(val exception: Exception) : CommentEvent

    /** The edited comment was saved. */
    data class EditSuccess(val commentId: Long) : CommentEvent
}
