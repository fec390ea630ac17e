/*
 * Highlights mentions only in what the field displays and leaves the buffer's text as typed. Each
 * output pass rescans the whole text.
 */
package ru.galnelio.osnova.view.widget.comment.transformation

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import ru.galnelio.osnova.view.widget.comment.CommentInputConst

/**
 * Output transformation for mention text: every wrapped mention is drawn on backgroundColor.
 */
class MentionOutputTransformation(
    val backgroundColor: Color
) : OutputTransformation {

    override fun TextFieldBuffer.transformOutput() {
        // mention.end is inclusive, so one is added to get the exclusive end that addStyle
        // expects.
        CommentInputConst.findMentions(asCharSequence().toString()).forEach { mention ->
            addStyle(SpanStyle(background = backgroundColor), mention.start, mention.end + 1)
        }
    }
}
