/*
 * On a delete click, sets actionState to ShowConfirmRemoveDialog, so the user is asked to confirm
 * before anything is removed.
 */
package ru.galnelio.feature_editor_ui.mvvm.editButton

internal class RemoveClickHandler(private val viewModel: EditButtonViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.actionState.value = EditButtonViewModel.Action.ShowConfirmRemoveDialog
    }
}
