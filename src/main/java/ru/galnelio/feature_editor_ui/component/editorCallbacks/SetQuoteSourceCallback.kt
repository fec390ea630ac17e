/*
 * Parses the edited field through the blocks delegate and stores the result as the source of the
 * quote block with the given id.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.mvvm.model.BlockTextField

internal class SetQuoteSourceCallback(private val viewModel: EditorViewModel) : (String, BlockTextField) -> Unit {

    override fun invoke(id: String, value: BlockTextField) {
        val blocksUi = viewModel.blocksUiDelegate
        blocksUi.editor.setQuoteSource(
            target = id,
            source = blocksUi.parseField(value)
        )
    }
}
