/*
 * Applies each incoming comment draft to the entry model: a draft's reply comment id, when
 * present, is handed to replyToComment first, then its text, or an empty string, is emitted as
 * draft content.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.models.CommentDraftModel
import ru.galnelio.osnova.view.widget.comments.CommentCreateView

internal class DraftTextCollector(
    private val model: EntryModel
) : FlowCollector<CommentDraftModel?> {
    override suspend fun emit(
        value: CommentDraftModel?
    ) {
        value?.replyCommentId?.let { id -> model.replyToComment(id) }
        model.commentContent.emit(CommentCreateView.CommentContent.Draft(value?.text.orEmpty()))
    }
}
