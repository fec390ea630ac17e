/*
 * Builds the contextual menu callbacks from three method references on the view model. They are
 * remembered without keys, so one instance is reused across recompositions.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuCallbacks

@Composable
fun EditorViewModel.rememberEditorContextualMenuCallbacks(): EditorContextualMenuCallbacks = remember {
    EditorContextualMenuCallbacks(
        this::onEnableDragModeClicked,
        this::onToggleIsAdultClicked,
        this::onVersionHistoryClicked
    )
}
