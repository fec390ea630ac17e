/*
 * Drives the comment field's input transformations directly on a TextFieldState, and checks
 * draft-tag handling through a real MentionEditTextView in a Robolectric activity. type applies an
 * edit and then the transformation inside one edit call, so the transformation sees the edit and
 * can change or revert it before it is committed.
 */
package ru.galnelio.osnova.view.widget.comment.transformation

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.placeCursorAtEnd
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galnelio.osnova.start.ComposeTaps
import ru.galnelio.osnova.view.widget.comment.MentionEditTextView
import ru.galnelio.osnova.view.widget.comment.model.MentionTextMatch

/** The comment field's input rules: the length limit, the "@" mention trigger, whole-mention deletion, links, a draft's mention tags. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
        // abcd plus e reaches the limit of 5 and is kept. Adding f would make 6, so that edit is
        // refused.
        assertEquals("abcde", field.text.toString())
        val over = TextFieldState("abcdefg")
        over.type(limit) { replace(6, 7, "") }
        // A text already over the limit may still shrink: cutting index 6 from seven characters
        // leaves six, which is still above 5.
        assertEquals("abcdef", over.text.toString())
    }

    @Test
    fun mentionTriggerHideAndLinks() {
        val events = mutableListOf<Any>()
        // The three callbacks log a mention match, a hide and the list of links found, in the
        // order they fire.
        val mentions = MentionInputTransformation({ events.add(it) }, { events.add("hide") }, { events.add(it) })
        val field = TextFieldState("hi ")
        field.type(mentions) { append("@an"); placeCursorAtEnd() }
        field.type(mentions) { append("  see https://example.org/x"); placeCursorAtEnd() }
        // "hi " plus @an puts the mention at 3 to 6. Typing on past it gives the hide, and the URL
        // is reported as a link.
        assertEquals(listOf(MentionTextMatch("@an", 3, 6), "hide", listOf("https://example.org/x")), events)
    }

    @Test
    fun deletingIntoAWrappedMentionRemovesAllOfIt() {
        // A picked mention stands between CommentInputConst's markers: \ue000 nickname \u200b.
        fun afterDeleting(start: Int) = TextFieldState("hi \ue000anna\u200b ok").apply {
            type(MentionInputTransformation({}, {}, {})) { replace(start, start + 1, "") }
        }.text.toString()
        // The opening marker is at 3, anna at 4 to 7, the closing marker at 8 and the following
        // space at 9. Removing 8 or 5 takes the whole mention; removing 9 takes only the space.
        assertEquals("hi  ok", afterDeleting(8)) // backspace right after the mention
        assertEquals("hi  ok", afterDeleting(5))
        assertEquals("hi \ue000anna\u200bok", afterDeleting(9))
    }

    @Test
    fun aDraftsMentionTagsShowAsMentionsAndReadBackWhole() {
        val draft = "hi <mention id=\"42\" nickname=\"anna\">Anna</mention> and <mention id=\"7\">Bo</mention>"
        ComposeTaps.clearPendingFrames() // an earlier test in this JVM may have left Compose waiting for a dropped frame
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            val view = MentionEditTextView(activity.get(), null).also(activity.get()::setContentView)
            view.setText(draft)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val shown = ComposeTaps.nodes(view).firstNotNullOf { it.config.getOrNull(SemanticsProperties.EditableText) }
            // A mention with a nickname shows that nickname, not the tag's inner text. One without
            // a nickname shows id followed by its id.
            assertEquals("hi \ue000anna\u200b and \ue000id7\u200b", shown.text)
            // textFlow gives back the tags exactly as they were set.
            assertEquals(draft, view.textFlow.value)
        } finally {
            activity.pause().stop().destroy()
        }
    }
}
