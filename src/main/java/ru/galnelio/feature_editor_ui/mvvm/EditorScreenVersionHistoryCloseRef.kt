/*
 * Wraps EditorViewModel.onVersionHistoryCloseClicked as a () -> Unit callback; invoke and the
 * named method both forward to it.
 */
package ru.galnelio.feature_editor_ui.mvvm

internal class EditorScreenVersionHistoryCloseRef(
    private val receiver: EditorViewModel
) : () -> Unit {
    public fun versionHistoryCloseClicked() {
        receiver.onVersionHistoryCloseClicked()
    }

    override fun invoke() {
        versionHistoryCloseClicked()
    }
}
