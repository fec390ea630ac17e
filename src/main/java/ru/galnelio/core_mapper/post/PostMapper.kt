/*
 * Builds a PostModel from a PostDto, handing blocks, topic and author to their mappers and copying
 * id, title, editorial flag and date directly. Unlike EmbedPostMapper, it receives PostBlockMapper
 * directly rather than through Lazy, so that mapper must already exist when PostMapper is
 * injected.
 */
package ru.galnelio.core_mapper.post

import javax.inject.Inject

import ru.galnelio.core_mapper.topic.TopicMapper
import ru.galnelio.core_mapper.user.UserMapper
import ru.galnelio.core_model.post.PostModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.post.PostDto

class PostMapper @Inject constructor(
    private val postBlockMapper: PostBlockMapper,
    private val topicMapper: TopicMapper,
    private val userMapper: UserMapper
) : Mapper<PostDto, PostModel> {
    /**
     * Maps every block in order, as EmbedPostMapper does. A null topic
     * stays null. Author is always converted.
     */
    override fun convert(data: PostDto): PostModel {
        // The id is taken from data.id, whereas embedded posts use originalId. As a result, both
        // mappers fill the same PostModel fields from different sources.
        return PostModel(
            id = data.id,
            title = data.title,
            topic = data.topic?.let(topicMapper::convert),
            user = userMapper.convert(data.author),
            isEditorial = data.isEditorial,
            date = data.date,
            blocks = postBlockMapper.convertAll(data.blocks)
        )
    }
}
