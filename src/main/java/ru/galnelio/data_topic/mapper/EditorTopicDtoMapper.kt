/*
 * Converts an SDK editor topic into the database topic entity by copying its id, label and image
 * URL one to one.
 */
package ru.galnelio.data_topic.mapper

import javax.inject.Inject

import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.entities.TopicDb
import ru.galnelio.osnova.sdk.model.topic.EditorTopicDto

class EditorTopicDtoMapper @Inject constructor(): Mapper<EditorTopicDto, TopicDb> {
    override fun convert(data: EditorTopicDto): TopicDb {
        return TopicDb(
            id = data.id,
            label = data.label,
            imageUrl = data.imageUrl
        )
    }
}
