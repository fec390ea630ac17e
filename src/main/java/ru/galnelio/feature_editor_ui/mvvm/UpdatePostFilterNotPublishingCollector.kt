/*
 * Wraps a flow collector so that values pass through only while the view model is not publishing.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class UpdatePostFilterNotPublishingCollector<T>(private val collector: FlowCollector<T>,
    private val model: EditorViewModel) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The flag is read on each emit, so values that arrive during publishing are dropped rather
    // than buffered.
    if (!model.isPublishing.value) {
      collector.emit(value)
    }
  }
}
