/*
 * Copies a history version's id and timestamp from the network DTO into the editor's version
 * model, field for field, with no defaults or conversion.
 */
package ru.galnelio.data_editor.mapper

import javax.inject.Inject

import ru.galnelio.core_model.editor.PostHistoryVersionModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.editor.PostHistoryVersionDto

class PostHistoryVersionsDtoMapper @Inject constructor() : Mapper<PostHistoryVersionDto, PostHistoryVersionModel> {
    override fun convert(data: PostHistoryVersionDto): PostHistoryVersionModel {
        return PostHistoryVersionModel(
            id = data.id,
            timeStamp = data.timeStamp
        )
    }
}
