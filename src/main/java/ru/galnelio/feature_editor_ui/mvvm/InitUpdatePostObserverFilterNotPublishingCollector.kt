/*
 * Forwards each value only while model.isPublishing is false at emission time, so values that
 * arrive during publishing are dropped.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.flow.FlowCollector

class InitUpdatePostObserverFilterNotPublishingCollector<T>(
    private val collector: FlowCollector<T>,
    private val model: EditorViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (!model.isPublishing.value) {
            collector.emit(value)
        }
    }
}
