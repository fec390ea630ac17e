/*
 * Turns a stored database topic into the core editor topic model by copying id, label and image
 * URL one to one.
 */
package ru.galnelio.data_topic.mapper

import javax.inject.Inject

import ru.galnelio.core_model.editor.EditorTopicModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.entities.TopicDb

class TopicDbMapper @Inject constructor(): Mapper<TopicDb, EditorTopicModel> {
    override fun convert(data: TopicDb): EditorTopicModel {
        return EditorTopicModel(
            id = data.id,
            label = data.label,
            imageUrl = data.imageUrl
        )
    }
}
