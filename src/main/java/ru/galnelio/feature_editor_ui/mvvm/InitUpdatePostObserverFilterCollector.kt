/*
 * Forwards a value downstream only if model.hasPostSaving is true when that value arrives, and
 * otherwise drops it.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.flow.FlowCollector

class InitUpdatePostObserverFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val model: EditorViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (model.hasPostSaving.value) {
            collector.emit(value)
        }
    }
}
