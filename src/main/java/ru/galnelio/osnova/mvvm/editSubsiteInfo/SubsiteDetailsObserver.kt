/*
 * Passes each details state emission to this fragment's setSubsiteDetails.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

internal suspend fun EditSubsiteInfoFragment.observeSubsiteDetails() {
    viewModel.detailsState.collect(this::setSubsiteDetails)
}
