package ru.galnelio.feature_editor.block.focusState

import ru.galnelio.feature_editor.block.FocusBlockState

/**
 * Focus on a block as a whole (its single text field), by the block's id.
 */
data class DefaultFocusBlockState(
    override val focusId: String
) : FocusBlockState
