/*
 * Picks a block's offset from the type of the block that follows it, and falls back to the block's
 * position when there is no next block. For example, a TEXT block followed by TEXT gets 12, while
 * a lone block with no next block gets 20, because isLast is checked before isFirst.
 */
package ru.galnelio.osnova.view.listitem.entry

import ru.galnelio.osnova.db.entities.DBBlock

/**
 * Calculates target offset for EntryBlock within the Entry
 */
class EntryBlockOffsetCalculator(
    private val isFirst: Boolean,
    private val isLast: Boolean,
    private val currentBlockType: DBBlock.Type,
    private val nextBlockType: DBBlock.Type?,
) : OffsetCalculator {
    /**
     * Predicts target offset for this block
     */
    override fun calculateOffset() = when (nextBlockType?.let { it == DBBlock.Type.TEXT }) {
        true -> if (currentBlockType != DBBlock.Type.TEXT) {
            20
        } else {
            12
        }
        false -> if (nextBlockType == DBBlock.Type.HEADER) 12 else 20
        null -> when {
            isLast -> 20
            !isFirst -> 2
            else -> 12
        }
    }

    companion object
}
