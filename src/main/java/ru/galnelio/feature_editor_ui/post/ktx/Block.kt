/*
 * Builds a default focus state aimed at the whole block, keyed by its id.
 */
package ru.galnelio.feature_editor_ui.post.ktx

import ru.galnelio.feature_editor.block.focusState.DefaultFocusBlockState
import ru.galnelio.feature_editor_ui.post.block.PostBlock

fun PostBlock.toDefaultFocusState(): DefaultFocusBlockState {
    return DefaultFocusBlockState(id)
}
