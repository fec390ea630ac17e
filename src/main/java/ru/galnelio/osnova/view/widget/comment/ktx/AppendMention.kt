/*
 * Makes sure the field's text ends with '@' and passes the callback a match that covers that
 * character.
 */
package ru.galnelio.osnova.view.widget.comment.ktx

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldState

import ru.galnelio.osnova.view.widget.comment.model.MentionTextMatch

fun TextFieldState.appendMentionTrigger(onMentionTrigger: (MentionTextMatch) -> Unit) {
    edit {
        val character = text.lastOrNull()
        if (character == '@') {
            // The trigger is already typed: report it and leave without committing an edit
            onMentionTrigger(mentionMatchAtCursor())
            return
        }

        // A space keeps the trigger apart from a preceding word, so "hi" becomes "hi @" and the
        // match is start 3, end 4.
        val insertion = when (text.isNotEmpty() && !text.endsWith(" ")) {
            true -> " @"
            else -> "@"
        }

        append(insertion)
        onMentionTrigger(mentionMatchAtCursor())
    }
}

/**
 * Must be called once the '@' is the last character; the span covers only that character and the
 * text is empty.
 */
private fun TextFieldBuffer.mentionMatchAtCursor(): MentionTextMatch {
    return MentionTextMatch(
        text = "",
        start = length - 1,
        end = length
    )
}
