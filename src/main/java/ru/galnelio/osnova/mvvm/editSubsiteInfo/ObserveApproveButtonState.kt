/*
 * Copies the view model's approve button state onto the toolbar item with the rightIconData id.
 * Idle toggles whether the action is enabled, and Loading toggles its loading indicator. If the
 * toolbar has no such item, nothing is updated.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem

internal suspend inline fun EditSubsiteInfoFragment.observeApproveButtonState() {
    viewModel.approveButtonState.collect { state ->
        when (state) {
            is EditSubsiteInfoViewModel.ApproveButtonState.Idle ->
                (binding!!.toolbar.findItemById(rightIconData.id) as ToolbarIconItem?)?.setActionEnabled(state.isEnabled)
            is EditSubsiteInfoViewModel.ApproveButtonState.Loading ->
                (binding!!.toolbar.findItemById(rightIconData.id) as ToolbarIconItem?)?.setLoading(state.isLoading)
        }
    }
}
