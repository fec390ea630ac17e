/*
 * Supplies a lazy-list item that adds a 200dp full-width empty area under the editor's blocks.
 * Touches on that area go to a BlocksColumnPointerHandler built from the current mode and
 * callbacks.
 */
package ru.galnelio.feature_editor_ui.mvvm

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState

class UnderBlocksSpacerItem(
    val mode: EditorState.Edit.Mode,
    val callbacks: EditorBlockCallbacks
) {

    val content: @Composable LazyItemScope.() -> Unit = {
        val isEdit = mode == EditorState.Edit.Mode.NONE
        val handler = remember(mode, callbacks) {
            // isEdit is true only for Mode.NONE. pointerInput restarts its input handling whenever
            // isEdit or this handler changes.
            BlocksColumnPointerHandler(mode, callbacks)
        }
        Spacer(
            modifier = Modifier
                .pointerInput(isEdit, handler)
                .fillMaxWidth()
                .height(200.dp)
        )
    }
}
