/*
 * Handles the refreshing flow exactly like ObserveChildReloadsCollector: true reloads
 * SubsiteChildFragment children, false clears the spinner.
 */
package ru.galnelio.osnova.mvvm.subsite

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.mvvm.fragment.SubsiteChildFragment

class ObserveRefreshingCollector(
    private val fragment: SubsiteFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Any null in the chain yields no reloads; non-matching fragments are filtered out.
            fragment.tabsAdapter?.subsiteFragment?.childFragmentManager?.fragments
                .orEmpty()
                .mapNotNull { it as? SubsiteChildFragment }
                .forEach { fragment -> fragment.reloadItems() }
        } else {
            fragment.binding.swipeRefresh.isRefreshing = false
        }
    }
}
