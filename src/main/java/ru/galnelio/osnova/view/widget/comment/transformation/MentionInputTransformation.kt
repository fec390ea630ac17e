/*
 * Checks every edit of the comment field for mentions and links. A single deletion that touches a
 * mention deletes the whole mention. A mention pattern ending right at the cursor fires
 * onMentionTrigger; any other case fires onHideMention. URLs found anywhere in the new text go to
 * onLinksDetected.
 */
package ru.galnelio.osnova.view.widget.comment.transformation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import ru.galnelio.osnova.view.widget.comment.CommentInputConst
import ru.galnelio.osnova.view.widget.comment.model.MentionTextMatch

class MentionInputTransformation(
    private val onMentionTrigger: (MentionTextMatch) -> Unit,
    private val onHideMention: () -> Unit,
    private val onLinksDetected: (List<String>) -> Unit
) : InputTransformation {
    @OptIn(ExperimentalFoundationApi::class)
    override fun TextFieldBuffer.transformInput() {
        val oldValue = this.originalText
        val newValue = this.asCharSequence()

        // A single pure deletion that touches a mention removes the whole mention
        if (changes.changeCount == 1) {
            val range = changes.getRange(0)
            val originalRange = changes.getOriginalRange(0)
            // An empty new range over a non-empty original range means text was only removed, with
            // nothing typed in its place.
            if (!originalRange.collapsed && range.collapsed) {
                val matches = CommentInputConst.findMentions(oldValue.toString())
                val deleted = matches.firstOrNull {
                    // Mention end is inclusive (the end marker), and original end equal to mention
                    // start still counts. So deleting the char just before a mention also removes it.
                    originalRange.start <= it.end && originalRange.end >= it.start
                }
                // The edit is undone first so the mention offsets match the buffer again; end is
                // inclusive, so a mention at 4..10 removes chars 4 through 10.
                deleted?.let {
                    revertAllChanges()
                    replace(it.start, it.end + 1, "")
                }
            }
        }

        if (selection.collapsed) {
            // Only text before the cursor is searched, so a match counts only if it ends exactly
            // at the cursor, e.g. typing "@ab" at cursor 3.
            val text = newValue.toString().substring(0, selection.start)
            val lastMatch = CommentInputConst.mentionRegex.findAll(text).map {
                MentionTextMatch(
                    text = it.value,
                    start = it.range.first,
                    end = it.range.last + 1
                )
            }.lastOrNull()
            if (lastMatch != null && lastMatch.end == selection.start) {
                // The text is trimmed, but the offsets still span the untrimmed match.
                onMentionTrigger(MentionTextMatch(lastMatch.text.trim(), lastMatch.start, lastMatch.end))
            } else {
                onHideMention()
            }
        } else {
            onHideMention()
        }

        // The whole text is scanned whatever the cursor; with no links the callback is skipped.
        val links = CommentInputConst.urlRegex.findAll(newValue)
            .map { it.value }
            .toList()
            .takeIf { it.isNotEmpty() }
        if (links != null) {
            onLinksDetected(links)
        }
    }
}
