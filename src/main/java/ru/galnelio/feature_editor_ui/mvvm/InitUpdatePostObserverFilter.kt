/*
 * Wraps an upstream flow so that each collection sends values through
 * InitUpdatePostObserverFilterCollector, which forwards them only while hasPostSaving is true.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitUpdatePostObserverFilter(private val flow: Flow<Any?>, private val model: EditorViewModel) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(InitUpdatePostObserverFilterCollector(collector, model))
    }
}
