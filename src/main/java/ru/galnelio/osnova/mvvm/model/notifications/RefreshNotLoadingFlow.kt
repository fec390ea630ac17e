/*
 * Each collection wraps the caller's collector in RefreshNotLoadingCollector, filtering the
 * upstream load states to those whose refresh is not Loading.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshNotLoadingFlow(private val upstream: Flow<CombinedLoadStates>) : Flow<CombinedLoadStates> {
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        upstream.collect(RefreshNotLoadingCollector(collector))
    }
}
