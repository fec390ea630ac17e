/*
 * Re-emits the current new-comment count paired with `false`, the same emission sent after
 * comments load.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.CoroutineScope

internal class EntryModelMarkNewCommentAsSeen(
    private val model: EntryModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = model
        viewModel.newCommentsFlow.emit(viewModel.newComments.size to false)
    }
}
