/*
 * Renders the editor's overflow menu with an adult-content switch, a divider and a version-history
 * button, and reports actions through EditorContextualMenuCallbacks. The caller owns the expanded
 * flag and closes the menu through onDismissMenu. The switch value is kept in local state and is
 * resynced from EditorContextualMenuState while the menu is open.
 */
package ru.galnelio.feature_editor_ui.mvvm.editorComponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import ru.galnelio.core_common.compose.contextualMenu.ButtonWithIconMenuItem
import ru.galnelio.core_common.compose.contextualMenu.ContextualMenu
import ru.galnelio.core_common.compose.contextualMenu.ContextualSwitchMenuItem
import ru.galnelio.core_common.compose.contextualMenu.DividerMenuItem
import androidx.compose.ui.draw.alpha
import ru.galnelio.core_common.compose.modifier.conditional
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuState

@Composable
fun EditorContextualMenu(
    modifier: Modifier = Modifier,
    contextualMenuState: EditorContextualMenuState,
    expanded: Boolean,
    callbacks: EditorContextualMenuCallbacks,
    onDismissMenu: () -> Unit
) {
    // The local switch value is remembered across recompositions and starts false until the menu
    // is first expanded.
    val isAdult = remember { mutableStateOf(false) }
    // While the menu is expanded, this runs on every recomposition and overwrites the local value
    // with the state's flag; while closed, the last value stays.
    if (expanded) isAdult.value = contextualMenuState.isAdult

    // When canEditIsAdult is false, the whole menu is drawn at 0.32 alpha and the switch is
    // disabled. The history item dismisses the menu before it fires its callback.
    ContextualMenu(
        modifier = modifier.conditional(
            condition = !contextualMenuState.canEditIsAdult,
            modifier = { alpha(0.32F) }
        ),
        expanded = expanded,
        onDismiss = onDismissMenu,
        content = {
            ContextualSwitchMenuItem(
                title = stringResource(id = R.string.editor_contextual_menu_toggle_adult),
                value = isAdult.value,
                enabled = contextualMenuState.canEditIsAdult,
                onValueChange = {
                    isAdult.value = !it
                    callbacks.onToggleIsAdultClicked()
                }
            )
            DividerMenuItem()
            ButtonWithIconMenuItem(
                title = stringResource(id = R.string.editor_contextual_menu_history),
                painter = painterResource(id = R.drawable.history_clock),
                onClick = {
                    onDismissMenu()
                    callbacks.onVersionHistoryClicked()
                }
            )
        }
    )
}
