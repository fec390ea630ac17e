package ru.galnelio.data_editor.mapper

import javax.inject.Inject

import ru.galnelio.core_model.editor.RepostModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.post.PostDto

class PostRepostDtoMapper @Inject constructor(

) : Mapper<PostDto, RepostModel.Full> {
    /**
     * The fetched post's own id becomes originalPostId, and isNotAvailable is passed on as
     * is.
     */
    override fun convert(data: PostDto): RepostModel.Full {
        return RepostModel.Full(
            originalPostId = data.id,
            authorName = data.author.name,
            title = data.title,
            isNotAvailable = data.isNotAvailable
        )
    }
}
