/*
 * Pairs a toolbar ellipsis icon with the editor contextual menu and keeps the menu's open flag in
 * local state. Clicking the icon opens the menu, and the menu's dismiss callback closes it.
 */
package ru.galnelio.feature_editor_ui.mvvm.editorComponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import ru.galnelio.core_common.compose.toolbar.model.ToolbarIconItem
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuState

@Composable
fun ToolbarMoreButton(
    contextualMenuState: EditorContextualMenuState,
    callbacks: EditorContextualMenuCallbacks
) {
    // Menu visibility survives recomposition but starts closed each time this composable enters
    // composition.
    val expanded = remember { mutableStateOf(false) }

    ToolbarIconItem(icon = R.drawable.edotrs_vertical_ellipsis, onClick = { expanded.value = true })

    EditorContextualMenu(
        contextualMenuState = contextualMenuState,
        expanded = expanded.value,
        callbacks = callbacks,
        onDismissMenu = { expanded.value = false }
    )
}
