/*
 * Passes the block id straight to the view model's onRemoveMediaBlockClicked and returns its
 * result.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel

internal class RemoveMediaBlockCallback(private val receiver: EditorViewModel) :
    Function1<String, Unit> {
  override fun invoke(id: String) {
    return receiver.onRemoveMediaBlockClicked(id)
  }
}
