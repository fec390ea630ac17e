/*
 * Turns an upstream load-state flow into a Boolean flow by collecting it through
 * RefreshSettledCollector, one Boolean per state.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshSettledFlow(private val upstream: Flow<CombinedLoadStates>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RefreshSettledCollector(collector))
    }
}
