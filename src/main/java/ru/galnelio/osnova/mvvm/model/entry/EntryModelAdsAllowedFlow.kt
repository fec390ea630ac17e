/*
 * Turns an upstream flow of entries into one Boolean per emitted value, computed only while
 * collected.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import ru.galnelio.osnova.db.pojo.EntryPOJO

// Emits whether ads may be shown for the entry.
class EntryModelAdsAllowedFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A null entry or null isDisabledAd emits true; only an explicit true emits false.
        return upstream.collect { value ->
            val entry = value as EntryPOJO?
            collector.emit(entry?.isDisabledAd != true)
        }
    }
}
