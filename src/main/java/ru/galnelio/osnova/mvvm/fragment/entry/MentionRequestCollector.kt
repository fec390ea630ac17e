/*
 * Answers each mention request by making the comment input end with '@'. It then reports that
 * character to the edit text's listener as an empty mention match and focuses the input.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.view.widget.comment.model.MentionTextMatch

internal class MentionRequestCollector(private val fragment: EntryFragment) :
        FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val input = fragment.binding.commentCreateView.binding.input
        val editText = input.binding.editText
        val textFieldState = editText.textFieldState

        textFieldState.edit {
            // Only appends when the text does not already end with '@'; otherwise the existing
            // trailing '@' is reported instead.
            if (
                asCharSequence().isEmpty() ||
                asCharSequence().last() != '@'
            ) {
                // " ".contains(text) holds only for "" or " ", so those get a bare "@"; other text
                // gets " @", so "hi" becomes "hi @".
                append(if (
                    textFieldState.text.isEmpty() ||
                    " ".contains(textFieldState.text)
                ) {
                    "@"
                } else {
                    " @"
                })

                // The match spans the just-appended '@': for "hi @" the length is 4, giving 3 to
                // 4.
                val match = MentionTextMatch("", length - 1, length)

                editText.listener?.onMentionMatch(match)
            } else {
                val match = MentionTextMatch("", length - 1, length)

                editText.listener?.onMentionMatch(match)
            }
        }
        input.focusInput()
    }
}
