/*
 * Decides what a back press does, checking state in order: an active edit mode is left first, and
 * only with no mode active does the screen close or ask.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel.Action
import ru.galnelio.feature_editor_ui.mvvm.model.EditorState

internal class OnBackClickedLaunch(
    private val viewModel: EditorViewModel
) {
    suspend operator fun invoke() {
        if (viewModel.editModeState.value == EditorState.Edit.Mode.NONE) {
            // With saving unavailable the editor navigates back at once; otherwise it emits the
            // dialog action instead of leaving.
            if (!viewModel.isPostSavingAvailable.value) {
                viewModel.navigationEventBus.navigate(ScreenData.Back)
            } else {
                viewModel.actionState.emit(Action.ShowCloseEditorPostDialog)
            }
        } else {
            // Back first leaves the current edit mode
            viewModel.editModeState.value = EditorState.Edit.Mode.NONE
        }
    }
}
