/*
 * Turns each mention choice into an entry in the comment field's mentions map and an edit of the
 * field's text. The tag is stored under its user id before the matched text is rewritten, so both
 * changes are made by the time emit returns.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.view.widget.comment.CommentInputConst
import ru.galnelio.osnova.view.widget.comment.model.MentionTag
import ru.galnelio.osnova.view.widget.comment.model.MentionUi

internal class MentionCollector(private val fragment: EntryFragment) : FlowCollector<MentionUi> {

    override suspend fun emit(value: MentionUi) {
        val commentField = fragment.binding!!.commentCreateView.binding.widgetBinding.commentInputBinding.commentField
        // Picking the same user id again replaces the earlier tag, and the range starts empty
        // because this method never sets it.
        commentField.mentions.put(
            value.userId,
            MentionTag(
                userId = value.userId,
                nickname = value.nickname,
                name = value.name,
                range = IntRange.EMPTY
            )
        )
        // Replace the matched mention text with the wrapped mention and a trailing space.
        commentField.textFieldState.edit {
            // Only the span between the match's start and end is overwritten, so the text before
            // it stays in place and the text after it moves by the difference in length.
            replace(
                value.mentionTextMatch.start,
                value.mentionTextMatch.end,
                "${CommentInputConst.wrapMention(value.userId, value.nickname)} "
            )
        }
    }
}
