/*
 * Maps each upstream value, cast to a non-null EntryPOJO, to a Boolean from its author's donation
 * setting.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import ru.galnelio.osnova.db.pojo.EntryPOJO

// Emits whether the entry author accepts donations.
class EntryModelDonationAvailableFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect { value ->
            val entry = value as EntryPOJO
            // A missing author or null isDonationsEnabled emits false; only an explicit true emits
            // true.
            collector.emit(entry.author?.isDonationsEnabled == true)
        }
    }
}
