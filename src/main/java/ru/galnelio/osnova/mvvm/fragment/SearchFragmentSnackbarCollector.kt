/*
 * Shows each list of snackbar elements emitted by the view model's flow on the fragment. The list
 * type is non-null, so an empty list is passed on as it is.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_common.view.snackbar.ktx.showSnackbars
import ru.galnelio.dtf.R

class SearchFragmentSnackbarCollector(private val fragment: SearchFragment) : FlowCollector<List<SnackbarElement<*>>> {
    override suspend fun emit(value: List<SnackbarElement<*>>) {
        showSnackbars(value)
    }

    private fun showSnackbars(snackbarElement: List<SnackbarElement<*>>) {
        // Every list is shown with the bottom navigation id as its anchor view.
        fragment.showSnackbars(snackbarElement, anchorViewId = R.id.bottomNavigation)
    }
}
