/*
 * Maps every CombinedLoadStates to one Boolean: true when refresh is NotLoading or Error, false
 * when it is Loading. Unlike the filtering collectors, no value is dropped.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class RefreshSettledCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        collector.emit(
            value.refresh is LoadState.NotLoading
                    || value.refresh is LoadState.Error
        )
    }
}
