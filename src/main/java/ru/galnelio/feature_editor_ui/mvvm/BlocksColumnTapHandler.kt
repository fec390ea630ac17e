/*
 * Pointer input handler that listens for taps on the block column and passes each one to the block
 * callbacks, but only while the editor mode counts as edit.
 */
package ru.galnelio.feature_editor_ui.mvvm

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import ru.galnelio.feature_editor_ui.ktx.isEdit
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState

internal class BlocksColumnTapHandler(
    private val mode: EditorState.Edit.Mode,
    private val callbacks: EditorBlockCallbacks,
) : PointerInputEventHandler {
    /**
     * The tap offset is ignored, and the mode is fixed when the handler is built, so a mode change
     * only takes effect through a new handler.
     */
    override suspend fun PointerInputScope.invoke() = detectTapGestures { offset: Offset ->
        if (mode.isEdit) callbacks.onTap()
    }
}
