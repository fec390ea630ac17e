/*
 * Collects edit mode values and hands each one to onModeChanged, which chooses what to do for that
 * mode.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState

internal class InitModeCollector(
    private val viewModel: EditorViewModel,
) : FlowCollector<EditorState.Edit.Mode> {

    override suspend fun emit(value: EditorState.Edit.Mode) {
        onModeChanged(value)
    }

    suspend fun onModeChanged(mode: EditorState.Edit.Mode) = when (mode) {
        // Both modes pass the view model's blocks UI provider delegate to applyBlocksUiProvider,
        // while NONE changes nothing; since this when is an expression, a new mode fails
        // compilation until handled.
        EditorState.Edit.Mode.DRAG_BLOCKS,
        EditorState.Edit.Mode.VERSION_HISTORY,
        -> viewModel.applyBlocksUiProvider(viewModel.blocksUiProviderDelegate)
        EditorState.Edit.Mode.NONE -> Unit
    }
}
