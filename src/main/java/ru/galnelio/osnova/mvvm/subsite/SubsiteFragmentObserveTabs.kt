/*
 * Pushes each emitted tabs list into the adapter, if one exists, only when it differs.
 */
package ru.galnelio.osnova.mvvm.subsite

internal suspend fun SubsiteFragment.observeTabs() {
    viewModel.tabs.collect {
        tabsAdapter?.apply { if (it != items) items = it }
    }
}
