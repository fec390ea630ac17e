/*
 * Draws one lazy-list row of the editor: it looks up the block and its padding by index and hands
 * both to blockContainer, along with the reorder state, callbacks and mode.
 */
package ru.galnelio.feature_editor_ui.mvvm

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState
import sh.calvin.reorderable.ReorderableLazyListState

internal class BlocksItemRenderer(
    private val blocks: List<EditorBlockUi>,
    private val reorderState: ReorderableLazyListState,
    private val callbacks: EditorBlockCallbacks,
    private val mode: EditorState.Edit.Mode,
    private val paddings: ImmutableList<PaddingValues>,
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val ui = blocks[index]
        // The padding is remembered per index, so recomposing the same index reuses the value
        // first read rather than reading paddings again.
        val padding = remember(index) { paddings[index] }
        scope.blockContainer(ui, padding, reorderState, callbacks, mode)
    }
}
