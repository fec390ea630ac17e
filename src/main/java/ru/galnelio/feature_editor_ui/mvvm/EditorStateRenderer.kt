/*
 * Turns an editor state into UI: Loading shows a full-size loader, and Edit shows the block column
 * using the stored blocks, move handler and callbacks, plus the mode taken from that state.
 */
package ru.galnelio.feature_editor_ui.mvvm

import androidx.compose.runtime.Composable
import ru.galnelio.core_common.compose.FillParentLoader
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState

internal class EditorStateRenderer(
    private val onMove: (Int, Int) -> Unit,
    private val blocks: ImmutableList<EditorBlockUi>,
    private val callbacks: EditorBlockCallbacks,
) {
    @Composable
    fun renderState(targetState: EditorState) {
        // The blocks come from the constructor, not from targetState, so only the mode changes
        // with the state passed in.
        when (targetState) {
            EditorState.Loading -> FillParentLoader()
            is EditorState.Edit -> blocksColumn(
                onMove = onMove,
                blocks = blocks,
                mode = targetState.mode,
                callbacks = callbacks,
            )
        }
    }
}
