package ru.galnelio.feature_editor_ui.post.block

import ru.galnelio.feature_editor.block.Block

/**
 * Subtype of Block that every post block implements; sealed, so a when over it lists every block.
 */
sealed interface PostBlock : Block {
}
