package ru.galnelio.data_editor.mapper

import javax.inject.Inject

import ru.galnelio.core_mapper.post.PostBlockMapper
import ru.galnelio.core_model.editor.PostEditorModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto

/**
 * Builds the save request from the editor model. topicId is sent as subsiteId, and
 * repostId is null unless the post carries repost data.
 */
class EditorPostRequestDtoMapper @Inject constructor(
    private val postBlockMapper: PostBlockMapper
) : Mapper<PostEditorModel, EditorPostRequestDto> {

    override fun convert(data: PostEditorModel): EditorPostRequestDto {
        return EditorPostRequestDto(
            id = data.id,
            title = data.title,
            userId = data.userId,
            subsiteId = data.topicId,
            isPublished = data.isPublished,
            isAdult = data.isAdult,
            entry = EditorPostRequestDto.PostDto(
                blocks = postBlockMapper.revertAll(data.blocks)
            ),
            repostId = data.repostData?.originalPostId
        )
    }

}
