package ru.galnelio.feature_editor_ui.delegate.toolbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState
import ru.galnelio.feature_editor_ui.mvvm.model.ToolbarState
import ru.galnelio.feature_editor_ui.post.PostEditor

/**
 * Builds the editor toolbar (author, topic, publish button) from the editor's state; the injection
 * type for EditorToolbarDelegateImpl.
 */
interface EditorToolbarDelegate {
    val toolbarStateFlow: StateFlow<ToolbarState?>

    fun bindToolbar(
        scope: CoroutineScope,
        editor: PostEditor,
        canPublishFlow: StateFlow<Boolean>,
        editorStateFlow: StateFlow<EditorState>,
        sendingFlow: StateFlow<Boolean>
    )
}
