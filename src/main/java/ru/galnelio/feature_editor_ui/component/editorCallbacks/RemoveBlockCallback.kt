/*
 * Removes the block with the given id through the editor exposed by the view model's blocks UI
 * delegate.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel

internal class RemoveBlockCallback(private val receiver: EditorViewModel) :
    Function1<String, Unit> {
  override fun invoke(id: String) {
    val delegate = receiver.blocksUiProviderDelegate
    delegate.editor().removeBlock(id)
  }
}
