/*
 * Extends Block without adding members, giving post blocks their own type.
 */
package ru.galnelio.feature_editor_ui.post.block;

import ru.galnelio.feature_editor.block.Block;

public interface PostBlock extends Block {
}
