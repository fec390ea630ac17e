/*
 * Wraps an upstream flow so that each collection sends values through
 * InitUpdatePostObserverFilterNotCollector, which drops them while the editor is busy and
 * updating.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitUpdatePostObserverFilterNot(private val flow: Flow<Any?>, private val model: EditorViewModel) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(InitUpdatePostObserverFilterNotCollector(collector, model))
    }
}
