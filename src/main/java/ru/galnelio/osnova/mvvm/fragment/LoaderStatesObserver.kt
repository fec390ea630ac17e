/*
 * Collects the view model's loader states with collectLatest, which cancels an unfinished handler
 * when a newer state arrives.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.collectLatest

internal class LoaderStatesObserver(
    private val fragment: BookmarksFragment
) {
    /**
     * A new LoaderStatesCollector is built for each value.
     */
    suspend fun run() =
        FlowKt.r(fragment.viewModel.loaderStates())
            .collectLatest { LoaderStatesCollector(fragment).emit(it) }
}
