/*
 * Abstract PostBlock implementation that declares no members of its own.
 */
package ru.galnelio.feature_editor_ui.post.block;

public abstract class CommonBlock implements PostBlock {
}
