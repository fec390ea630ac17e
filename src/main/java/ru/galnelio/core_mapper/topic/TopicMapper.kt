/*
 * Converts a TopicDto into a TopicModel, copying id and name and converting the avatar through
 * AndropovMapper.
 */
package ru.galnelio.core_mapper.topic

import javax.inject.Inject

import ru.galnelio.core_mapper.andropov.AndropovMapper
import ru.galnelio.core_model.topic.TopicModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.post.TopicDto

class TopicMapper @Inject constructor(
    private val andropovMapper: AndropovMapper
) : Mapper<TopicDto, TopicModel> {
    override fun convert(data: TopicDto): TopicModel {
        // Unlike the optional topic in the post mappers, the avatar here has no null check and is
        // always handed to AndropovMapper.
        return TopicModel(
            id = data.id,
            name = data.name,
            avatar = andropovMapper.convert(data.avatar)
        )
    }
}
