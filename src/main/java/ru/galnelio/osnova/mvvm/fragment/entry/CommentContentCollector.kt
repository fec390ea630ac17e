/*
 * Pushes each emitted comment content into the fragment's comment editor view, then asks the
 * fragment to update its scroll button, in that order, for every emission.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.view.widget.comments.CommentCreateView

internal class CommentContentCollector(private val fragment: EntryFragment) :
        FlowCollector<CommentCreateView.CommentContent> {
    override suspend fun emit(value: CommentCreateView.CommentContent) {
        fragment.binding.commentCreateView.setCommentContent(value)
        fragment.updateScrollButton()
    }
}
