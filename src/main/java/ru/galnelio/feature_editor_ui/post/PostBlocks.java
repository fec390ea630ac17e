/*
 * Specializes AbstractBlocks to hold PostBlock elements and adds no members of its own.
 */
package ru.galnelio.feature_editor_ui.post;

import ru.galnelio.feature_editor.AbstractBlocks;
import ru.galnelio.feature_editor_ui.post.block.PostBlock;

public final class PostBlocks extends AbstractBlocks<PostBlock> {
}
