package ru.galnelio.osnova.view.widget.comment.transformation

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.placeCursorAtEnd
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.galnelio.osnova.view.widget.comment.model.MentionTextMatch

/** The comment field's input rules: the length limit, the "@" mention trigger, whole-mention deletion, links. */
class CommentInputTransformationTest {

    /** One user edit, passed through the transformation as the text field does before committing it. */
    private fun TextFieldState.type(transformation: InputTransformation, change: TextFieldBuffer.() -> Unit) =
        edit { change(); with(transformation) { transformInput() } }

    @Test
    fun lengthLimitRefusesGrowthButKeepsShortening() {
        val limit = MaxLengthInputTransformation(5)
        val field = TextFieldState("abcd")
        field.type(limit) { append("e") }
        field.type(limit) { append("f") }
        assertEquals("abcde", field.text.toString())
        val over = TextFieldState("abcdefg")
        over.type(limit) { replace(6, 7, "") }
        assertEquals("abcdef", over.text.toString())
    }

    @Test
    fun mentionTriggerHideAndLinks() {
        val events = mutableListOf<Any>()
        val mentions = MentionInputTransformation({ events.add(it) }, { events.add("hide") }, { events.add(it) })
        val field = TextFieldState("hi ")
        field.type(mentions) { append("@an"); placeCursorAtEnd() }
        field.type(mentions) { append("  see https://example.org/x"); placeCursorAtEnd() }
        assertEquals(listOf(MentionTextMatch("@an", 3, 6), "hide", listOf("https://example.org/x")), events)
    }

    @Test
    fun deletingIntoAWrappedMentionRemovesAllOfIt() {
        // A picked mention stands between CommentInputConst's markers: \ue000 nickname \u200b.
        fun afterDeleting(start: Int) = TextFieldState("hi \ue000anna\u200b ok").apply {
            type(MentionInputTransformation({}, {}, {})) { replace(start, start + 1, "") }
        }.text.toString()
        assertEquals("hi  ok", afterDeleting(8)) // backspace right after the mention
        assertEquals("hi  ok", afterDeleting(5))
        assertEquals("hi \ue000anna\u200bok", afterDeleting(9))
    }
}
