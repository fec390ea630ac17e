/*
 * Lets EditorViewModel.onPublishClicked be passed as a plain () -> Unit callback.
 */
package ru.galnelio.feature_editor_ui.mvvm

internal class EditorScreenPublishRef(
    private val receiver: EditorViewModel
) : () -> Unit {
    fun publishClicked() {
        receiver.onPublishClicked()
    }

    override fun invoke() {
        publishClicked()
    }

}
