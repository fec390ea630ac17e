/*
 * Collects the view model's edit mode state into a fresh InitModeCollector.
 */
package ru.galnelio.feature_editor_ui.mvvm

internal class InitModeObserverCoroutine(
    private val viewModel: EditorViewModel,
) {
    suspend fun run() {
        viewModel.editModeState.collect(InitModeCollector(viewModel))
    }
}
