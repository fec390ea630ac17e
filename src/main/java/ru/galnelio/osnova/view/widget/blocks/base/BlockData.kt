package ru.galnelio.osnova.view.widget.blocks.base

/**
 * entryId defaults to 0; inEntry (default false, preview) chooses full or preview rendering.
 */
data class BlockData<T>(
    val block: T,
    val entryId: Int = 0,
    val inEntry: Boolean = false,
)
