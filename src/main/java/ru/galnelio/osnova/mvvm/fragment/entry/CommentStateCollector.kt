/*
 * Maps each CommentState onto the comment composer by deciding whether the hint view shows and
 * which message and flag go to the input's setMessage. Only the Disabled state shows the hint, and
 * it repeats the same message that the input gets.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.widget.comments.CommentCreateView.CommentState

class CommentStateCollector(private val fragment: EntryFragment) : FlowCollector<CommentState> {
    override suspend fun emit(value: CommentState) = with(fragment) {
        val commentCreateView = requireBinding.commentCreateView
        val commentCreateBinding = commentCreateView.binding
        val hintView = commentCreateView.hintView
        val commentInput = commentCreateBinding.input

        // The when is exhaustive over the sealed states, so adding a CommentState subtype forces a
        // new branch here.
        when (value) {
            CommentState.Available -> {
                hintView.isGone = true
                // Available uses the generic comment string resource and always passes true.
                commentInput.setMessage(commentCreateView.context.getString(R.string.comment), true)
            }
            is CommentState.Disabled -> {
                hintView.text = value.message
                hintView.isVisible = true
                // Disabled always passes false, whatever the message says.
                commentInput.setMessage(value.message, false)
            }
            is CommentState.OnlyPlusUsers -> {
                hintView.isGone = true
                // OnlyPlusUsers and OnlySubscribers take the flag from the state's own canEdit
                // rather than a constant.
                commentInput.setMessage(value.message, value.canEdit)
            }
            is CommentState.OnlySubscribers -> {
                hintView.isGone = true
                commentInput.setMessage(value.message, value.canEdit)
            }
            is CommentState.OnlyWithDonation -> {
                hintView.isGone = true
                // OnlyWithDonation still passes true, with its own message.
                commentInput.setMessage(value.message, true)
            }
        }
    }
}
