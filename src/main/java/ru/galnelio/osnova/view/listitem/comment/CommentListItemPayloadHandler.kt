/*
 * Implements a function that registers post-handlers for one comment item on each
 * PayloadResultHandler it receives, each handler keyed by the class of a change payload.
 */
package ru.galnelio.osnova.view.listitem.comment

import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultHandler

class CommentListItemPayloadHandler(
  private val item: CommentListItem
) : (PayloadResultHandler) -> Unit {
  override fun invoke(handler: PayloadResultHandler) {
    val comment = item

    // Both pairs are appended, so the elements-list handler is added before the branch-line-types
    // handler.
    handler.postHandlers.add(Pair(CommentListItem.ChangedElementsList::class, CommentElementsListHandler(comment)))
    handler.postHandlers.add(Pair(CommentListItem.ChangedBranchLineTypes::class, CommentBranchLineTypesHandler(comment)))
  }
}
