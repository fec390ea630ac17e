/*
 * Writes each link edit straight into the view model's link value, with no check.
 */
package ru.galnelio.feature_editor_ui.mvvm.editButton

internal class LinkUpdater(private val viewModel: EditButtonViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.link.value = text
    }
}
