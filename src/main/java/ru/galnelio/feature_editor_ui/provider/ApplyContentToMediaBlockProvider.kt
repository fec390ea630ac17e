/*
 * Replaces one item of a MediaBlock with content built from an AndropovModel. applyContent
 * converts the model through the injected AndropovModelMapper, pairs the converted model with its
 * media path in a new MediaBlock.Item, and returns a copy of the block whose items list has the
 * entry matching mediaItemId swapped out. The input block's list is not changed, because
 * toMutableList copies it before the swap.
 */
package ru.galnelio.feature_editor_ui.provider

import javax.inject.Inject

import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.feature_editor_ui.mapper.AndropovModelMapper
import ru.galnelio.feature_editor_ui.post.block.MediaBlock
import ru.galnelio.feature_editor_ui.post.ktx.getMediaPath

class ApplyContentToMediaBlockProvider @Inject constructor(
    private val mapper: AndropovModelMapper
) {

    fun applyContent(block: MediaBlock, andropov: AndropovModel, mediaItemId: String): MediaBlock {
        val convertedAndropov = andropov.let { mapper.convert(it) }
        // The media path is read from the converted model, not from the raw andropov argument.
        val item = MediaBlock.Item(convertedAndropov.getMediaPath(), convertedAndropov)

        return block.copy(
            items = block.items.toMutableList().apply {
                // Items are left untouched when no item has the given id
                val index = indexOfFirst { it.id == mediaItemId }
                // With duplicate ids, only the first matching item is replaced, since indexOfFirst
                // stops at the first hit.
                if (index != -1) {
                    set(index, item)
                }
            }
        )
    }
}
