/*
 * Wraps a flow collector and forwards each value only while the post editor's current config is
 * not publishable, dropping values that arrive otherwise.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class UpdatePostFilterNotPublishableCollector<T>(private val collector: FlowCollector<T>,
    private val model: EditorViewModel) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (!model.postEditor.configFlow().value.isPublishable()) {
      collector.emit(value)
    }
  }
}
