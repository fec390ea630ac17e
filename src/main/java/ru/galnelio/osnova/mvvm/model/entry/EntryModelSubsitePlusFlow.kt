/*
 * Maps each upstream value, cast to a nullable DBSubsite, to a Boolean from its isPlus field.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import ru.galnelio.osnova.db.entities.DBSubsite

// Emits whether the subsite has Plus.
class EntryModelSubsitePlusFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect { value ->
            val subsite = value as DBSubsite?
            collector.emit(subsite?.isPlus == true)
        }
    }
}
