/*
 * Adapts EditorViewModel.onVersionHistoryDoneClicked to a () -> Unit, so it can be passed wherever
 * a no-argument callback is expected.
 */
package ru.galnelio.feature_editor_ui.mvvm

internal class EditorScreenVersionHistoryDoneRef(
    private val receiver: EditorViewModel
) : () -> Unit {
    public fun versionHistoryDoneClicked() {
        receiver.onVersionHistoryDoneClicked()
    }

    override fun invoke() {
        versionHistoryDoneClicked()
    }

}
