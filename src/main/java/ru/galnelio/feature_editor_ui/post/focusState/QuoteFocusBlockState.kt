/*
 * Focus states for a quote block's text and its summary. Both report the block's id as focusId, so
 * only the variant tells them apart.
 */
package ru.galnelio.feature_editor_ui.post.focusState

import ru.galnelio.feature_editor.block.FocusBlockState

sealed interface QuoteFocusBlockState : FocusBlockState {

    data class Text(val blockId: String) : QuoteFocusBlockState {
        override val focusId: String
            get() = blockId
    }

    data class Summary(val blockId: String) : QuoteFocusBlockState {
        override val focusId: String
            get() = blockId
    }
}
