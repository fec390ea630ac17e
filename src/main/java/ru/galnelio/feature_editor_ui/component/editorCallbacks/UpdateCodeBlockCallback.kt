/*
 * Finds the code block with the given id and puts a copy holding the new code in its place.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.post.block.CodeBlock
import timber.log.Timber

internal class UpdateCodeBlockCallback(private val viewModel: EditorViewModel) : (String, String) -> Unit {

    override fun invoke(id: String, value: String) {
        val editor = viewModel.blocksUiDelegate.editor
        val blocksFlow = editor.blocks

        // Any exception from the lookup is logged at debug level and becomes null, so the edit is
        // skipped.
        val target = runCatching {
            blocksFlow.findBlockById<CodeBlock>(id)
        }.onFailure {
            // The tag applies to the next log call, so it is set just before Timber.d.
            Timber.tag(Editor::class.simpleName ?: "")
            Timber.d(it)
        }.getOrNull()

        if (target != null) {
            editor.blocks.replaceBlock(id, target.copy(code = value))
        }
    }
}
