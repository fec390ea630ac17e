package ru.galnelio.feature_editor_ui.post.ktx

import ru.galnelio.feature_editor.block.FocusBlockState
import ru.galnelio.feature_editor.block.focusState.DefaultFocusBlockState
import ru.galnelio.feature_editor_ui.post.PostEditor
import ru.galnelio.feature_editor_ui.post.block.AudioBlock
import ru.galnelio.feature_editor_ui.post.block.ButtonBlock
import ru.galnelio.feature_editor_ui.post.block.CodeBlock
import ru.galnelio.feature_editor_ui.post.block.DividerBlock
import ru.galnelio.feature_editor_ui.post.block.EmbedBlock
import ru.galnelio.feature_editor_ui.post.block.HeaderBlock
import ru.galnelio.feature_editor_ui.post.block.LinkBlock
import ru.galnelio.feature_editor_ui.post.block.ListBlock
import ru.galnelio.feature_editor_ui.post.block.MediaBlock
import ru.galnelio.feature_editor_ui.post.block.OriginalPostBlock
import ru.galnelio.feature_editor_ui.post.block.PersonBlock
import ru.galnelio.feature_editor_ui.post.block.PostBlock
import ru.galnelio.feature_editor_ui.post.block.QuizBlock
import ru.galnelio.feature_editor_ui.post.block.QuoteBlock
import ru.galnelio.feature_editor_ui.post.block.TelegramBlock
import ru.galnelio.feature_editor_ui.post.block.TitleBlock
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock
import ru.galnelio.feature_editor_ui.post.block.UnsupportedBlock
import ru.galnelio.feature_editor_ui.post.focusState.ListFocusBlockState
import ru.galnelio.feature_editor_ui.post.focusState.QuoteFocusBlockState

/**
 * Returns text of currently focused block
 *
 * @receiver editor with the focused block
 * @return null if the focused block state is invalid or it does not contain any text field
 */
fun PostEditor.getFocusedText(focusState: FocusBlockState?): String? {
    // focusId may be null even when the state is not, and a block is looked up only when both are
    // present.
    val focusId = focusState?.focusId
    val block: PostBlock? = if (focusState != null && focusId != null) {
        postBlocks.findBlockById(focusId)
    } else null

    // Quote and list states give null unless their focusId names a QuoteBlock or ListBlock. A list
    // state also gives null unless its focusedIndex points at an existing item. Any other state
    // type gives null.
    return when (focusState) {
        is DefaultFocusBlockState -> when (block) {
            is HeaderBlock -> block.text
            is TypographyBlock -> block.html
            is TitleBlock -> block.text
            is MediaBlock -> block.html
            is TelegramBlock -> block.description

            is ListBlock -> null
            is QuizBlock -> null
            is QuoteBlock -> null
            is DividerBlock -> null
            is UnsupportedBlock -> null
            is AudioBlock -> null
            is ButtonBlock -> null
            is PersonBlock -> null
            is EmbedBlock -> null
            is CodeBlock -> null
            is OriginalPostBlock -> null
            is LinkBlock -> null
            // Reached when no block matches focusId or there was no id. This when has no else, so
            // every new PostBlock type must be listed here to compile.
            null -> null
        }
        is QuoteFocusBlockState.Text -> (block as? QuoteBlock)?.html
        is QuoteFocusBlockState.Summary -> (block as? QuoteBlock)?.summaryHtml
        is ListFocusBlockState -> (block as? ListBlock)?.items?.getOrNull(focusState.focusedIndex)
        else -> null
    }
}
