/*
 * Points focus at one item of a list block: focusId is the block's id and focusedIndex picks the
 * item.
 */
package ru.galnelio.feature_editor_ui.post.focusState

import ru.galnelio.feature_editor.block.FocusBlockState

data class ListFocusBlockState(
    val blockId: String,
    val focusedIndex: Int
) : FocusBlockState {

    override val focusId get() = blockId
}
