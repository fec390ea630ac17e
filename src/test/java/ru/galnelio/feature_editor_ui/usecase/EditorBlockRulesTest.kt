/*
 * Checks three editor rules as plain JUnit tests. CheckPostSavingAvailabilityUseCase is called
 * directly on lists of blocks, new blocks are built with their default ids, and checkTextLimit is
 * fed old and new TextFieldValues with a callback that records what it passes on.
 */
package ru.galnelio.feature_editor_ui.usecase

import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.galnelio.feature_editor_ui.component.ktx.checkTextLimit
import ru.galnelio.feature_editor_ui.post.block.DividerBlock
import ru.galnelio.feature_editor_ui.post.block.ListBlock
import ru.galnelio.feature_editor_ui.post.block.OriginalPostBlock
import ru.galnelio.feature_editor_ui.post.block.TitleBlock
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock

/** Editor rules: block ids, when a draft may be saved, and how a block's text limit treats an edit. */
class EditorBlockRulesTest {

    private val canSave = CheckPostSavingAvailabilityUseCase()

    @Test
    fun savingNeedsRealContent() {
        // A repost with an empty writtenByText. In the blank list below it does not make the draft
        // savable, but paired with a DividerBlock it does.
        val repost = OriginalPostBlock(id = "o", originalPostId = 1, isNotAvailable = false, writtenByText = "")
        assertFalse(canSave(emptyList()))
        assertFalse(canSave(listOf(TitleBlock(" ", "t"), TypographyBlock("\n", id = "p"), repost,
            ListBlock(type = ListBlock.Type.UL, items = listOf("", " ")))))
        // One list item with text is enough, even under an empty title; items that are "" or " "
        // are not.
        assertTrue(canSave(listOf(TitleBlock("", "t"), ListBlock(type = ListBlock.Type.OL, items = listOf("", "x")))))
        assertTrue(canSave(listOf(repost, DividerBlock())))
        assertTrue(canSave(listOf(TitleBlock("Title", "t"))))
    }

    @Test
    fun everyNewBlockGetsItsOwnId() {
        // Blocks are moved and removed by id (the default comes from unnamed.MiscUtils.newUuidString).
        val ids = listOf(TitleBlock(""), TitleBlock(""), TypographyBlock(""), TypographyBlock("")).map { it.id }
        // Four blocks built without an explicit id must yield four distinct ids.
        assertEquals(4, ids.toSet().size)
    }

    @Test
    fun textLimitDropsGrowingEditsButKeepsShortening() {
        // Returns the text checkTextLimit hands to onTextChanged, or "dropped" when it hands
        // nothing on.
        fun edit(limit: Int, from: String, to: String): String {
            var result = "dropped"
            checkTextLimit(limit, TextFieldValue(from), TextFieldValue(to), onLimitReached = {}, onTextChanged = { result = it.text })
            return result
        }
        // With limit 10, growing from 9 to 10 characters passes, and growing from 9 to 11 is
        // dropped.
        assertEquals("0123456789", edit(10, "012345678", "0123456789"))
        assertEquals("dropped", edit(10, "012345678", "0123456789A"))
        // Shrinking from 12 to 11 passes although 11 is still over the limit, while growing from
        // 11 to 12 is dropped.
        assertEquals("0123456789A", edit(10, "0123456789AB", "0123456789A"))
        assertEquals("dropped", edit(10, "0123456789A", "0123456789AB"))
        // A limit of 0 lets 500 characters through.
        assertEquals("a".repeat(500), edit(0, "", "a".repeat(500)))
    }
}
