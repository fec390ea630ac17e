/*
 * Shows each emitted list of snackbar elements through the fragment's showSnackbar extension,
 * anchored to the bottomNavigation view id; the whole list goes in one call.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_common.view.snackbar.ktx.showSnackbar
import ru.galnelio.dtf.R

internal class SnackbarCollector(
    private val fragment: BookmarksFragment,
) : FlowCollector<List<SnackbarElement<*>>> {
    override suspend fun emit(value: List<SnackbarElement<*>>) =
        fragment.showSnackbars(value)
}

private fun BookmarksFragment.showSnackbars(snackbars: List<SnackbarElement<*>>) {
    showSnackbar(snackbars = snackbars, anchorId = R.id.bottomNavigation)
}
