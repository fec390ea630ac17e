/*
 * Stores the block id as pendingBlockId on the media uploader delegate.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel

internal class PickMediaCallback(private val viewModel: EditorViewModel) : (String) -> Unit {

    override fun invoke(id: String) {
        viewModel.mediaUploaderDelegate.apply {
            pendingBlockId = id
            // A PickMedia action is emitted only when an uploader callback is set; otherwise only
            // the id is stored.
            mediaUploaderCallback?.apply {
                viewModel.mediaPickAction.value = EditorViewModel.Action.PickMedia
            }
        }
    }
}
