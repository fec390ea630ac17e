/*
 * Turns an embedded post DTO into the same PostModel type that PostMapper produces, but the
 * model's id comes from originalId. Block conversion goes through a dagger Lazy, so
 * PostBlockMapper is first obtained on the first convert call rather than when this mapper is
 * constructed.
 */
package ru.galnelio.core_mapper.post

import dagger.Lazy

import javax.inject.Inject

import ru.galnelio.core_mapper.topic.TopicMapper
import ru.galnelio.core_mapper.user.UserMapper
import ru.galnelio.core_model.post.PostModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.post.EmbedPostDto

class EmbedPostMapper @Inject constructor(
    private val postBlockMapper: Lazy<PostBlockMapper>,
    private val topicMapper: TopicMapper,
    private val userMapper: UserMapper
) : Mapper<EmbedPostDto, PostModel> {
    override fun convert(data: EmbedPostDto): PostModel {
        // A null topic stays null, and the author is always converted. PostBlockMapper is fetched
        // through get() on every call, and Lazy hands back the same instance each time.
        return PostModel(
            id = data.originalId,
            title = data.title,
            topic = data.topic?.let(topicMapper::convert),
            user = userMapper.convert(data.author),
            isEditorial = data.isEditorial,
            date = data.date,
            blocks = postBlockMapper.get().convertAll(data.blocks)
        )
    }
}
