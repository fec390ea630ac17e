/*
 * Reacts to reload signals: true reloads SubsiteChildFragment children reached through
 * tabsAdapter, false stops the swipe-refresh spinner.
 */
package ru.galnelio.osnova.mvvm.subsite

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.mvvm.fragment.SubsiteChildFragment

class ObserveChildReloadsCollector(
    private val fragment: SubsiteFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Any null along the chain gives an empty list, so nothing reloads; other fragment
            // types are skipped.
            fragment.tabsAdapter?.subsiteFragment?.childFragmentManager?.fragments
                .orEmpty()
                .mapNotNull { it as? SubsiteChildFragment }
                .forEach { fragment -> fragment.reloadItems() }
        } else {
            fragment.binding.swipeRefresh.isRefreshing = false
        }
    }
}
