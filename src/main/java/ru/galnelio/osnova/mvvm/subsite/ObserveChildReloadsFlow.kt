/*
 * Feeds viewModel.childReloads into ObserveChildReloadsCollector, suspending while collection
 * runs.
 */
package ru.galnelio.osnova.mvvm.subsite

suspend fun SubsiteFragment.observeChildReloadsFlow() = viewModel.childReloads.collect(
        ObserveChildReloadsCollector(this@observeChildReloadsFlow)
)
