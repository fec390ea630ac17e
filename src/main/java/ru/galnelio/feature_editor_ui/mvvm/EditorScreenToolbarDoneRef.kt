/*
 * Wraps EditorViewModel.onToolbarDoneClicked as a () -> Unit; calling invoke or toolbarDoneClicked
 * forwards the same way.
 */
package ru.galnelio.feature_editor_ui.mvvm

internal class EditorScreenToolbarDoneRef(
    private val receiver: EditorViewModel
) : () -> Unit {
    public fun toolbarDoneClicked() {
        receiver.onToolbarDoneClicked()
    }

    override fun invoke() {
        toolbarDoneClicked()
    }

}
