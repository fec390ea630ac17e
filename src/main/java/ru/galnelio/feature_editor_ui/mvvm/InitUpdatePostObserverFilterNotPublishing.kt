/*
 * Wraps an upstream flow so that each collection sends values through
 * InitUpdatePostObserverFilterNotPublishingCollector, which suppresses them while the model is
 * publishing.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitUpdatePostObserverFilterNotPublishing(private val flow: Flow<Any?>, private val model: EditorViewModel) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(InitUpdatePostObserverFilterNotPublishingCollector(collector, model))
    }
}
