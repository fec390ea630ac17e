/*
 * Reads the text from the given field through the blocks UI delegate and passes it to the editor's
 * updateListItem. The cursor argument goes first, followed by the block id.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.mvvm.model.BlockTextField

internal class UpdateListItemCallback(private val receiver: EditorViewModel) :
    Function3<String, Int, BlockTextField, Unit> {
  override fun invoke(id: String, cursor: Int, field: BlockTextField) {
    val delegate = receiver.blocksUiProviderDelegate
    val text = delegate.textOf(field)
    delegate.editor().updateListItem(cursor, id, text)
  }
}
