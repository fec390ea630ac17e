/*
 * Dismissing an error only navigates back through the navigation event bus, changing no editor
 * state.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.core_utils.navigation.ScreenData

internal class OnErrorDismissedLaunch(
    private val viewModel: EditorViewModel
) {
    suspend operator fun invoke() {
        viewModel.navigationEventBus.navigate(ScreenData.Back)
    }
}
