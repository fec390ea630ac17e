/*
 * Navigates up once per exit event, ignoring the emitted value itself.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import androidx.navigation.fragment.findNavController

internal suspend fun EditSubsiteInfoFragment.observeExits() {
    viewModel.exits.collect { findNavController().navigateUp() }
}
