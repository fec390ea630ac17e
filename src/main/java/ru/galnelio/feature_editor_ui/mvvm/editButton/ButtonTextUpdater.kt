/*
 * Writes each edited button text into the view model's buttonText, after a blank-or-non-empty
 * check on the new text.
 */
package ru.galnelio.feature_editor_ui.mvvm.editButton

internal class ButtonTextUpdater(private val viewModel: EditButtonViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.isBlank() || text.trim().isNotEmpty()) {
            viewModel.buttonText.value = text
        }
    }
}
