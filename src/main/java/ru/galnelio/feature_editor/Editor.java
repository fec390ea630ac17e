/*
 * Empty generic editor base whose type parameter is bounded by Block.
 */
package ru.galnelio.feature_editor;

import ru.galnelio.feature_editor.block.Block;

abstract public class Editor<T extends Block> {
}
