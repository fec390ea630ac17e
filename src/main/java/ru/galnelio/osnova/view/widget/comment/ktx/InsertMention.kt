/*
 * Replaces a mention's matched span, such as the '@' from appendMentionTrigger, with its formatted
 * form and a trailing space.
 */
package ru.galnelio.osnova.view.widget.comment.ktx

import androidx.compose.foundation.text.input.TextFieldState

import ru.galnelio.osnova.view.widget.comment.CommentInputConst
import ru.galnelio.osnova.view.widget.comment.model.MentionUi

fun TextFieldState.insertMention(mention: MentionUi) {
    edit {
        // The match offsets must still fit the current text.
        replace(
            start = mention.match.start,
            end = mention.match.end,
            text = CommentInputConst.formatMention(mention.name, mention.id) + " "
        )
    }
}
