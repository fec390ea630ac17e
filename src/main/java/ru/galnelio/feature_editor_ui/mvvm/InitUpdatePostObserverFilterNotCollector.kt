/*
 * Forwards values unless the editor is both busy and updating.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.flow.FlowCollector

class InitUpdatePostObserverFilterNotCollector<T>(
    private val collector: FlowCollector<T>,
    private val model: EditorViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value is dropped only when both flags are true, so busy=true with updating=false still
        // forwards it.
        if (!model.isEditorBusy.value || !model.isUpdating.value) {
            collector.emit(value)
        }
    }
}
