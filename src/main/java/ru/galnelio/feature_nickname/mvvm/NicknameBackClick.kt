/*
 * Back-click callback that only writes NavigateBack into the view model's action state.
 */
package ru.galnelio.feature_nickname.mvvm

internal class NicknameBackClick(
    private val viewModel: NicknameEditorViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.actionState.value = NicknameEditorViewModel.Action.NavigateBack
    }
}
