package ru.galnelio.feature_editor_ui.post.block

/**
 * Base of the blocks that are saved as post content: each may be hidden and may carry an anchor.
 */
sealed class CommonBlock(
    open val isHidden: Boolean = false,
    open val anchor: String = ""
) : PostBlock {
}
