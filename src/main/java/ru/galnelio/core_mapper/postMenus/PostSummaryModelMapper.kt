/*
 * Maps a post summary DTO to a PostSummaryModel by converting only the first block of its summary
 * content with PostBlockMapper and keeping that block's list items.
 */
package ru.galnelio.core_mapper.postMenus

import javax.inject.Inject

import ru.galnelio.core_mapper.post.PostBlockMapper
import ru.galnelio.core_model.post.block.BlockModel
import ru.galnelio.core_model.postMenus.PostSummaryModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.postMenus.PostSummaryDto

class PostSummaryModelMapper @Inject constructor(
    private val postBlockMapper: PostBlockMapper
) : Mapper<PostSummaryDto, PostSummaryModel> {
    override fun convert(data: PostSummaryDto): PostSummaryModel {
        // first() throws NoSuchElementException when blocks is empty, and any blocks after the
        // first are ignored. Only a ListBlock result is accepted; any other block type raises an
        // Exception whose message names the block.
        return when (val block = postBlockMapper.convert(data.summaryContent.blocks.first())) {
            is BlockModel.ListBlock -> {
                PostSummaryModel(items = block.data.items)
            }
            else -> throw Exception("Not supported summary type:$block")
        }
    }
}
