/*
 * Forwards a value only when postEditor.postConfig currently fails isValid(), and drops values
 * emitted while the configuration is valid.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.flow.FlowCollector

class InitUpdatePostObserverFilterNotValidCollector<T>(
    private val collector: FlowCollector<T>,
    private val model: EditorViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (!model.postEditor.postConfig.value.isValid()) {
            collector.emit(value)
        }
    }
}
