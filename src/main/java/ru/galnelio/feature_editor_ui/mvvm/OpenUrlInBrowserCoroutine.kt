/*
 * Emits one OpenLink action with the supplied URL into the view model's action state.
 */
package ru.galnelio.feature_editor_ui.mvvm

internal class OpenUrlInBrowserCoroutine constructor(
    private val viewModel: EditorViewModel,
    private val url: String,
) {

    suspend fun run() {
        viewModel._actionState.emit(EditorViewModel.Action.OpenLink(url))
    }
}
