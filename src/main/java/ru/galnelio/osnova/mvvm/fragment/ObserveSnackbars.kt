/*
 * Shows each snackbar the view model emits, anchored to the bottom navigation view.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.core_common.view.snackbar.ktx.showSnackbar
import ru.galnelio.dtf.R

internal suspend fun ProfileVotesFragment.observeSnackbars() {
    viewModel.snackbars.collect {
        showSnackbar(it, anchorId = R.id.bottomNavigation)
    }
}
