/*
 * Fills the link text field with the string resource named by each comment access state.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

internal suspend inline fun EditSubsiteInfoFragment.observeCommentAccess() {
    viewModel.commentAccessState.collect { access ->
        binding!!.linkTextField.setText(getString(access.textRes))
    }
}
