/*
 * Wraps a flow collector so that values reach it only when the toolbar state is anything other
 * than version history.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_editor_ui.mvvm.model.ToolbarState

@Suppress("UNCHECKED_CAST")
public class UpdatePostFilterNotVersionHistoryCollector<T>(private val collector: FlowCollector<T>,
    private val model: EditorViewModel) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The current toolbar state is checked on each emit, so values that arrive while version
    // history is shown are discarded rather than delivered later.
    if (model.toolbarStateFlow().value !is ToolbarState.VersionHistory ) {
      collector.emit(value)
    }
  }
}
