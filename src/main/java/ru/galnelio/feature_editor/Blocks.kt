/*
 * Generic lookup of a block of type T by its string id, with a nullable result.
 */
package ru.galnelio.feature_editor

import ru.galnelio.feature_editor.block.Block

interface Blocks<T : Block> {

  fun findBlock(id: String): T?
}
