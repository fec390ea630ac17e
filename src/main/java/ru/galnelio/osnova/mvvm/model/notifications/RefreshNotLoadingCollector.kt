/*
 * Passes a CombinedLoadStates downstream only when its refresh state is not Loading. NotLoading
 * and Error states go through, and in-progress refreshes are skipped.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class RefreshNotLoadingCollector(private val collector: FlowCollector<CombinedLoadStates>) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        val refresh = value.refresh
        if (refresh !is LoadState.Loading) {
            collector.emit(value)
        }
    }
}
