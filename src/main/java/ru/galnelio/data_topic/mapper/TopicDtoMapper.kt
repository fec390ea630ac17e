package ru.galnelio.data_topic.mapper

import javax.inject.Inject

import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.entities.TopicDb
import ru.galnelio.osnova.sdk.model.topic.TopicDto

class TopicDtoMapper @Inject constructor() : Mapper<TopicDto, TopicDb> {

    /**
     * Only id, label and imageUrl are copied into the stored row.
     */
    override fun convert(data: TopicDto): TopicDb = TopicDb(
        id = data.id,
        label = data.label,
        imageUrl = data.imageUrl
    )
}
