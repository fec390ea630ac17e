/*
 * Chooses the state of the comment input for an entry, based on the entry's comment-editor
 * settings and on who is viewing it. The editor type picks the branch. The subscriber-only and
 * plus-only states also carry a canEdit flag, which is true for the entry's author. The donor-only
 * state carries only a message.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.sdk.model.CommentEditor
import ru.galnelio.osnova.view.widget.comments.CommentCreateView

internal fun commentCreatingState(
    model: EntryModel,
    pojo: EntryPOJO,
    isPlusAvailable: Boolean
): CommentCreateView.CommentState {
    val context = model.context
    // The entry's author may always comment.
    val currentUserIsAuthor = pojo.author?.id == model.auth.subsiteId
    val commentEditor = pojo.commentEditor
    // If the editor sends no text, the everybody-can-comment string is used instead. Only the two
    // Disabled branches use this message.
    val commentEditorDisabledMessage = commentEditor?.text ?: context.getString(R.string.comment_editor_everybody_can_comment)
    // An entry with no author counts as not subscribed.
    val isSubscribedToSubsite = pojo.author?.isSubscribed ?: false
    return when (CommentEditor.Type.getByKey(commentEditor?.type)) {
        // Both EVERYBODY and a null type land here. The enabled flag defaults to true, so an entry
        // with no editor at all yields Available.
        CommentEditor.Type.EVERYBODY, null -> when ( /* enabled = */ commentEditor?.enabled ?: true) {
            true -> CommentCreateView.CommentState.Available
            false -> CommentCreateView.CommentState.Disabled(commentEditorDisabledMessage)
        }
        CommentEditor.Type.NOBODY -> CommentCreateView.CommentState.Disabled(commentEditorDisabledMessage)
        CommentEditor.Type.ONLY_SUBSCRIBERS -> CommentCreateView.CommentState.OnlySubscribers(
            message = context.getString(R.string.comment_editor_only_subscribers),
            canEdit = isSubscribedToSubsite || currentUserIsAuthor
        )
        CommentEditor.Type.ONLY_PLUS -> CommentCreateView.CommentState.OnlyPlusUsers(
            message = context.getString(R.string.comment_editor_only_plus_users),
            canEdit = isPlusAvailable || currentUserIsAuthor
        )
        CommentEditor.Type.ONLY_DONATORS -> CommentCreateView.CommentState.OnlyWithDonation(
            message = context.getString(R.string.comment_editor_only_donates)
        )
    }
}
