/*
 * Reads the current text from the given field through the blocks UI delegate and stores it as the
 * main text of the block with that id.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.mvvm.model.BlockTextField

internal class UpdateBlockTextCallback(private val receiver: EditorViewModel) :
    Function2<String, BlockTextField, Unit> {
  override fun invoke(id: String, field: BlockTextField) {
    val delegate = receiver.blocksUiProviderDelegate
    val text = delegate.textOf(field)
    delegate.editor().updateText(id, text)
  }
}
