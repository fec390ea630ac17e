/*
 * Collects viewModel.refreshing without end, returning only through cancellation or an exception.
 */
package ru.galnelio.osnova.mvvm.subsite

suspend fun SubsiteFragment.observeRefreshingFlow(): Nothing = viewModel.refreshing.collect(
        ObserveRefreshingCollector(this@observeRefreshingFlow)
)
